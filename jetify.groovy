// Jetifier's part of Android's build: rewrites the support-library names that a pre-androidx library
// uses to their androidx names, in the constant pool of each of its classes, and writes the classes
// into this module's target/classes. Used for ARouter (its compiler and its API).
import java.util.zip.ZipFile

def names = ['android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
             'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
             'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
             'android/support/annotation/': 'androidx/annotation/']
names += names.collectEntries { k, v -> [(k.replace('/', '.')): v.replace('/', '.')] }

def rewrite = { byte[] data ->
    def inp = new DataInputStream(new ByteArrayInputStream(data))
    def bos = new ByteArrayOutputStream()
    def out = new DataOutputStream(bos)
    out.writeInt(inp.readInt()); out.writeShort(inp.readUnsignedShort()); out.writeShort(inp.readUnsignedShort())
    int count = inp.readUnsignedShort()
    out.writeShort(count)
    for (int i = 1; i < count; i++) {
        int tag = inp.readUnsignedByte()
        out.writeByte(tag)
        switch (tag) {
            case 1: def s = inp.readUTF(); names.each { k, v -> s = s.replace(k, v) }; out.writeUTF(s); break
            case [3, 4, 9, 10, 11, 12, 17, 18]: out.writeInt(inp.readInt()); break
            case [5, 6]: out.writeLong(inp.readLong()); i++; break
            case [7, 8, 16, 19, 20]: out.writeShort(inp.readUnsignedShort()); break
            case 15: out.writeByte(inp.readUnsignedByte()); out.writeShort(inp.readUnsignedShort()); break
            default: throw new IllegalStateException("constant tag " + tag)
        }
    }
    out.write(inp.readAllBytes())
    bos.toByteArray()
}

def outDir = new File(project.build.outputDirectory)
project.properties['jetify.artifacts'].split(',')*.trim().each { id ->
    def file = project.artifacts.find { it.artifactId == id }.file
    def zip = new ZipFile(file)
    def jar = zip
    File tmp = null
    if (file.name.endsWith('.aar')) {
        tmp = File.createTempFile('jetify', '.jar')
        tmp.bytes = zip.getInputStream(zip.getEntry('classes.jar')).bytes
        jar = new ZipFile(tmp)
    }
    jar.entries().findAll { !it.directory && !(it.name.startsWith('META-INF/') && !it.name.startsWith('META-INF/services/')) }.each { e ->
        def f = new File(outDir, e.name)
        f.parentFile.mkdirs()
        def bytes = jar.getInputStream(e).bytes
        f.bytes = e.name.endsWith('.class') ? rewrite(bytes) : bytes
    }
    jar.close(); zip.close(); tmp?.delete()
}
