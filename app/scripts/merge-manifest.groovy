// A small manifest merger (run by gmavenplus in generate-sources, before aapt.sh).
// app src/main/AndroidManifest.xml + the AndroidManifest.xml of every AAR (main and test scope, as listed by the
// android-deps sync in manifests.txt) -> target/merged-manifest/AndroidManifest.xml
// Rules (a subset of AGP's): app elements win; library <uses-permission>/<uses-feature>/<permission> and
// <application> children are added when no element of that tag and android:name exists; for an element present in
// both, its <meta-data> children are unioned (androidx.startup's InitializationProvider); tools:node="remove" in the
// app drops the element; ${applicationId} is replaced; tools:* attributes are dropped.
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Element

final String A = 'http://schemas.android.com/apk/res/android'
final String T = 'http://schemas.android.com/tools'
File appManifest = new File(project.properties['src.root'], 'src/main/AndroidManifest.xml')
File depsOut = new File(project.properties['android.deps.out'])
File outFile = new File(project.build.directory, 'merged-manifest/AndroidManifest.xml')

def dbf = DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
def doc = dbf.newDocumentBuilder().parse(appManifest)
Element root = doc.documentElement
String pkg = root.getAttribute('package')
def kids = { Element e -> (0..<e.childNodes.length).collect { e.childNodes.item(it) }.findAll { it instanceof Element } as List<Element> }
def nameOf = { Element e -> e.getAttributeNS(A, 'name') }
def find = { Element parent, String tag, String name -> kids(parent).find { it.tagName == tag && nameOf(it) == name } }
Element app = kids(root).find { it.tagName == 'application' } ?: { def a = doc.createElement('application'); root.appendChild(a); a }()

// names the app removes with tools:node="remove"
Set<String> removed = [] as Set
def collectRemoved
collectRemoved = { Element e -> kids(e).each { k -> if (k.getAttributeNS(T, 'node') == 'remove') removed << "${k.tagName}:${nameOf(k)}".toString(); collectRemoved(k) } }
collectRemoved(root)

def mergeChildren = { Element into, Element from, Set<String> tags, String libPkg ->
    kids(from).findAll { it.tagName in tags }.each { Element lib ->
        String key = "${lib.tagName}:${nameOf(lib)}".toString()
        if (removed.contains(key)) return
        Element mine = find(into, lib.tagName, nameOf(lib))
        if (mine == null) {
            Element copy = (Element) doc.importNode(lib, true)
            // relative class names (".Foo") are relative to the library's package
            if (copy.tagName in ['activity', 'activity-alias', 'service', 'receiver', 'provider']) {
                String n = nameOf(copy)
                if (n.startsWith('.')) copy.setAttributeNS(A, 'android:name', libPkg + n)
                else if (!n.contains('.')) copy.setAttributeNS(A, 'android:name', libPkg + '.' + n)
            }
            into.appendChild(copy)
        } else {
            kids(lib).findAll { it.tagName == 'meta-data' }.each { md ->
                if (!removed.contains("meta-data:${nameOf(md)}".toString()) && find(mine, 'meta-data', nameOf(md)) == null)
                    mine.appendChild(doc.importNode(md, true))
            }
        }
    }
}

File list = new File(depsOut, 'manifests.txt')
if (!list.exists()) throw new IllegalStateException("$list missing: run the android-deps sync first")
list.readLines().findAll { it.trim() }.each { line ->
    File f = new File(line.split(' ', 3)[2])
    if (!f.exists()) return
    Element lib = dbf.newDocumentBuilder().parse(f).documentElement
    String libPkg = lib.getAttribute('package')
    mergeChildren(root, lib, ['uses-permission', 'uses-permission-sdk-23', 'uses-feature', 'permission'] as Set, libPkg)
    Element libApp = kids(lib).find { it.tagName == 'application' }
    if (libApp) mergeChildren(app, libApp, ['activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data', 'uses-library', 'property'] as Set, libPkg)
}

// drop tools:node="remove" elements and every tools: attribute; substitute ${applicationId}
def clean
clean = { Element e ->
    kids(e).each { k -> if (k.getAttributeNS(T, 'node') == 'remove') e.removeChild(k) else clean(k) }
    (0..<e.attributes.length).collect { e.attributes.item(it) }.each { at ->
        if (at.namespaceURI == T || (at.nodeName.startsWith('xmlns:') && at.nodeValue == T)) e.removeAttributeNode(at)
        else if (at.nodeValue.contains('${applicationId}')) at.nodeValue = at.nodeValue.replace('${applicationId}', pkg)
    }
}
clean(root)

// drop whitespace-only text so the output indents cleanly
def strip
strip = { org.w3c.dom.Node n ->
    (0..<n.childNodes.length).collect { n.childNodes.item(it) }.each { c ->
        if (c.nodeType == org.w3c.dom.Node.TEXT_NODE && !c.nodeValue.trim()) n.removeChild(c) else strip(c)
    }
}
strip(root)
outFile.parentFile.mkdirs()
def tr = TransformerFactory.newInstance().newTransformer()
tr.setOutputProperty(OutputKeys.INDENT, 'yes')
tr.transform(new DOMSource(doc), new StreamResult(outFile))
log.info("merged manifest: $outFile")
