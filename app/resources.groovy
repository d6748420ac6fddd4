// The resource step, as Android's build would do it, with Debian's aapt (API 29 framework):
// extracts each library AAR's resources (rewriting the aapt2-only syntax that aapt1 rejects), links
// them with the app's src/main/res into target/resources.ap_, writes R for the app's packages, an R
// for each library package from its own R.txt, and the config file that Robolectric reads.
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def root = new File(project.basedir, '..').canonicalFile
def manifest = new File(root, 'src/main/AndroidManifest.xml')
def appRes = new File(root, 'src/main/res')
def assets = new File(root, 'src/main/assets')
def rSrc = new File(project.properties['r.src'])
def aarDir = new File(target, 'aar')
def symbols = new File(target, 'r-symbols')
def apk = new File(target, 'resources.ap_')
def framework = '/usr/share/android-framework-res/framework-res.apk'
def appPackage = 'net.gandroidkuj.ujbctseasy'
// the other R packages that the code imports: each gets the app's whole R
def extraPackages = ['app', 'com.qq.e', 'net.app.client', 'net.app.main', 'net.app.news', 'net.app.shell',
        'net.appcore.easy', 'net.client.app', 'net.drawgame.app', 'net.feedreader.app', 'net.host.app',
        'net.hotsearch.app', 'net.magicapp.camera', 'net.news.reader', 'net.phonetools.app',
        'net.photoapp.camera', 'net.proxy.console', 'net.sample.app', 'net.scratch.app']

def inputs = [manifest] + (appRes.exists() ? [appRes] : []) + (assets.exists() ? [assets] : [])
long stamp = new File(project.basedir, 'pom.xml').lastModified()
inputs.each { f -> if (f.isFile()) stamp = Math.max(stamp, f.lastModified()) else f.eachFileRecurse { stamp = Math.max(stamp, it.lastModified()) } }
def done = new File(target, 'resources.stamp')
if (apk.exists() && rSrc.exists() && done.exists() && done.text == "${stamp}") {
    log.info('resources up to date')
    return
}

// 1. library AARs: classes of test-scoped ones go to test-classes (Robolectric needs them); resources of the others
def libs = []
aarDir.deleteDir()
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def zip = new ZipFile(a.file)
    if (a.scope == 'test') {
        def e = zip.getEntry('classes.jar')
        if (e) {
            def tmp = File.createTempFile('aar', '.jar')
            tmp.withOutputStream { it << zip.getInputStream(e) }
            def jar = new ZipFile(tmp)
            jar.entries().findAll { !it.directory && !it.name.startsWith('META-INF/') }.each { c ->
                def f = new File(project.build.testOutputDirectory, c.name)
                f.parentFile.mkdirs()
                f.withOutputStream { it << jar.getInputStream(c) }
            }
            jar.close(); tmp.delete()
        }
        zip.close()
        return
    }
    def dir = new File(aarDir, "${a.groupId}_${a.artifactId}")
    def pkg = (zip.getInputStream(zip.getEntry('AndroidManifest.xml')).text =~ /package="([^"]+)"/)[0][1]
    def rtxt = zip.getEntry('R.txt') ? zip.getInputStream(zip.getEntry('R.txt')).text : ''
    def hasRes = false
    zip.entries().findAll { !it.directory && it.name.startsWith('res/') }.each { e ->
        def folder = e.name.split('/')[1]
        def v = (folder =~ /-v(\d+)/)
        if (v.find() && (v.group(1) as int) > 29) return
        def f = new File(dir, e.name)
        f.parentFile.mkdirs()
        f.withOutputStream { it << zip.getInputStream(e) }
        hasRes = true
    }
    zip.close()
    libs << [pkg: pkg, rtxt: rtxt, res: hasRes ? new File(dir, 'res') : null]
}

// 2. aapt2-only syntax rewritten for aapt1, in the extracted copies only
def macros = [:]
libs.findAll { it.res }.each { l ->
    l.res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
}
libs.findAll { it.res }.each { l ->
    l.res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text
        def o = t
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')
            t = t.replaceAll(/<id name=("[^"]+")\s*\/>/, '<item type="id" name=$1/>')
            t = t.replaceAll(/<id name=("[^"]+")\s*>\s*<\/id>/, '<item type="id" name=$1/>')
            t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
            t = t.replaceAll(/<dimen name=("[^"]+")>([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction" name=$1>$2</item>')
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        } else {
            t = t.replace('"@id/', '"@+id/')
            t = t.replaceAll(/\s+android:lStar="[^"]*"/, '')
        }
        t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
        if (t != o) f.text = t
    }
}
def attrFile = new File(aarDir, 'app_lstar/res/values/attrs.xml')
attrFile.parentFile.mkdirs()
attrFile.text = '<?xml version="1.0" encoding="utf-8"?>\n<resources><attr name="android_lStar" format="float"/></resources>\n'

// 3. one link
rSrc.deleteDir(); rSrc.mkdirs(); symbols.deleteDir(); symbols.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--max-res-version', '29',
           '-M', manifest.path, '-I', framework]
if (appRes.exists()) cmd += ['-S', appRes.path]
libs.findAll { it.res }.each { cmd += ['-S', it.res.path] }
cmd += ['-S', new File(aarDir, 'app_lstar/res').path]
if (assets.exists()) cmd += ['-A', assets.path]
cmd += ['-J', rSrc.path, '-F', apk.path, '--output-text-symbols', symbols.path, '--extra-packages', extraPackages.join(':')]
def p = cmd.execute()
def err = new StringBuffer()
p.consumeProcessOutput(new StringBuffer(), err)
if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err.toString().readLines().take(60).join('\n'))

// 4. an R for each library package, with the symbols of its own R.txt and the values of this link
def values = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) values["${m.group(2)} ${m.group(3)}"] = [m.group(1), m.group(4)]
}
def appPackages = ([appPackage] + extraPackages) as Set
libs.findAll { it.rtxt.trim() && !appPackages.contains(it.pkg) }.groupBy { it.pkg }.each { pkg, ls ->
    def byType = new TreeMap<String, Map<String, String>>()
    ls.each { l ->
        l.rtxt.eachLine { line ->
            def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
            if (!m.find()) return
            def key = "${m.group(2)} ${m.group(3)}"
            def v = values[key]
            if (v == null) return
            byType.computeIfAbsent(m.group(2)) { new TreeMap() }[m.group(3)] = "public static final ${v[0]} ${m.group(3)} = ${v[1]};"
        }
    }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.each { type, fields ->
        sb << "  public static final class ${type} {\n"
        fields.values().each { sb << '    ' << it << '\n' }
        sb << '  }\n'
    }
    sb << '}\n'
    def f = new File(rSrc, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}

// 5. what Robolectric reads from the test class path
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props.setProperty('android_merged_manifest', manifest.path)
props.setProperty('android_resource_apk', apk.path)
props.setProperty('android_custom_package', appPackage)
cfg.withWriter { props.store(it, null) }
done.text = "${stamp}"
