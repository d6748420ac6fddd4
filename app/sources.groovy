// Copies src/main/java into target/included-src, less what left-out.txt lists (files or folders, relative
// to src/main/java): the build compiles the copy. left-out.txt is the one list of what is left out for now.
def base = project.basedir
def src = new File(base, '../src/main/java').canonicalFile
def out = new File(project.properties['included.src'])
def left = new File(base, 'left-out.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
        .collect { it.replaceAll('/+$', '') }
out.deleteDir()
def prefix = src.path.length() + 1
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = f.path.substring(prefix)
    if (left.any { rel == it || rel.startsWith(it + '/') }) return
    def t = new File(out, rel)
    t.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), t.toPath())
}
