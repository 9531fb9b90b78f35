#!/usr/bin/env python3
"""Build step run by Maven at generate-sources: prepare.py PROJECT_DIR BUILD_DIR SOURCES_LIST [RES_DIR]
(and at process-sources: prepare.py --dsl PROJECT_DIR BUILD_DIR, which drops the generated sources
that the tree already holds, see dsl())

1. Lays out the source set: the files that build-sources.txt names (a folder brings its whole
   subtree, a line "-path" leaves a file or folder out, "#" starts a comment) are linked into
   BUILD_DIR/src-set (below src/main/java's own layout), the one source root that kotlinc and javac compile.
2. Unpacks every AAR of the class path: its classes.jar and libs/*.jar go into BUILD_DIR/classes
   (test-only AARs into BUILD_DIR/test-classes), its res into BUILD_DIR/aar-res, made readable to
   Debian's aapt (v1) and the API-29 framework-res.
3. Merges the AARs' application components into the app's manifest, as the device build's manifest
   merger does, into BUILD_DIR/AndroidManifest.xml.
4. Links src/main/res with the AARs' res and that manifest by aapt: the R classes of the app, of each
   AAR's package and of each SDK package whose R the code uses but the tree lacks, and
   BUILD_DIR/resources.ap_ (Robolectric reads the package's components from its manifest).
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.pelvorix.navigation.app"

args = sys.argv[2:] if sys.argv[1] == "--dsl" else sys.argv[1:]
project, build = (os.path.abspath(p) for p in args[:2])
sources_list = os.path.abspath(args[2]) if len(args) > 2 else None
main = os.path.join(project, "src", "main")
res_dir = os.path.abspath(args[3]) if len(args) > 3 else os.path.join(main, "res")


def read_list(path):
    incl, excl = [], []
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        if line.startswith("-"):
            excl.append(os.path.normpath(line[1:].strip()))
        else:
            incl.append(os.path.normpath(line))
    return incl, excl


def source_set():
    """Links the listed .kt/.java files into build/src-set, keeping their paths below src/main/java."""
    out = os.path.join(build, "src-set")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    incl, excl = read_list(sources_list)

    def excluded(rel):
        return any(rel == e or rel.startswith(e + os.sep) for e in excl)

    files = []
    for entry in incl:
        full = os.path.join(project, entry)
        if os.path.isdir(full):
            for root, _, names in os.walk(full):
                for n in names:
                    files.append(os.path.relpath(os.path.join(root, n), project))
        elif os.path.isfile(full):
            files.append(entry)
        else:
            sys.exit(f"prepare.py: {entry} in {sources_list} does not exist")
    count = 0
    for rel in sorted(set(files)):
        if not rel.endswith((".kt", ".java")) or excluded(rel):
            continue
        # Java files sit at their package's path below the root, as kotlinc looks them up there
        below = rel[len("src/main/java/"):] if rel.startswith("src/main/java/") else rel
        target = os.path.join(out, below)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        try:
            os.link(os.path.join(project, rel), target)
        except OSError:
            shutil.copy2(os.path.join(project, rel), target)
        count += 1
    print(f"prepare.py: {count} source files in the build")


def aar_lists():
    def paths(name):
        p = os.path.join(build, name)
        if not os.path.exists(p):
            return []
        text = open(p).read().replace("\\n", "\n")
        return [x for x in re.split(r"[\n:]", text) if x.strip().endswith(".aar")]
    main_aars = paths("aars.txt")
    test_aars = [a for a in paths("test-aars.txt") if a not in main_aars]
    return main_aars, test_aars


def unpack_jars(aar, dest, into):
    name = os.path.basename(aar)[:-4]
    stamp = os.path.join(dest, name + ".unpacked")
    if os.path.exists(stamp) and os.path.exists(into):
        return
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for j in jars:
            with z.open(j) as f:
                data = f.read()
            tmp = os.path.join(dest, name + "-" + os.path.basename(j))
            with open(tmp, "wb") as f:
                f.write(data)
            with zipfile.ZipFile(tmp) as cj:
                for n in cj.namelist():
                    if n.endswith("/") or n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                        continue
                    if n == "module-info.class":
                        continue
                    cj.extract(n, into)
            os.remove(tmp)
    open(stamp, "w").close()


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def fix_values(text, macros):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = MACRO.sub("", text)
    for k, v in macros.items():
        text = text.replace("@macro/" + k + "<", v + "<").replace("@macro/" + k + '"', v + '"')
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    return text


def fix_res(src, dest):
    """Copies one AAR's res into dest, rewritten for aapt v1 and the API-29 framework-res."""
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for k, v in MACRO.findall(open(f, encoding="utf-8").read()):
            macros[k] = v.strip()
    for d in os.listdir(src):
        m = re.search(r"-v(\d+)(-|$)", d)
        if m and int(m.group(1)) >= 30:
            continue
        for root, _, names in os.walk(os.path.join(src, d)):
            for n in names:
                s = os.path.join(root, n)
                t = os.path.join(dest, os.path.relpath(s, src))
                os.makedirs(os.path.dirname(t), exist_ok=True)
                if not n.endswith(".xml"):
                    shutil.copy2(s, t)
                    continue
                text = open(s, encoding="utf-8").read()
                if d.startswith("values"):
                    text = fix_values(text, macros)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
                    for k, v in macros.items():
                        text = text.replace('"@macro/' + k + '"', '"' + v + '"')
                open(t, "w", encoding="utf-8").write(text)


def sdk_packages_without_r():
    """The SDK packages whose R the code names while the tree holds none."""
    have = set()
    used = set()
    for root, _, names in os.walk(os.path.join(main, "java")):
        for n in names:
            if not n.endswith((".kt", ".java")):
                continue
            p = os.path.join(root, n)
            text = open(p, encoding="utf-8", errors="replace").read()
            if n == "R.java":
                m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
                if m:
                    have.add(m.group(1))
            for m in re.finditer(r"\b(com\.obsatro(?:\.\w+)+)\.R\b", text):
                used.add(m.group(1))
    return sorted(used - have)


def aapt(aars):
    res_dirs, packages = [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        base = os.path.join(build, "aar", name)
        with zipfile.ZipFile(aar) as z:
            if not os.path.exists(os.path.join(base, ".done")):
                shutil.rmtree(base, ignore_errors=True)
                z.extractall(base, [n for n in z.namelist() if n.startswith("res/") or n == "AndroidManifest.xml"])
                fix_res(os.path.join(base, "res"), os.path.join(base, "fixed-res")) if os.path.isdir(os.path.join(base, "res")) else None
                open(os.path.join(base, ".done"), "w").close()
        m = re.search(r'package="([^"]+)"', open(os.path.join(base, "AndroidManifest.xml"), encoding="utf-8").read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
        if os.path.isdir(os.path.join(base, "fixed-res")):
            res_dirs.append(os.path.join(base, "fixed-res"))
    manifest = merged_manifest(aars)
    packages += sdk_packages_without_r()
    packages = [p for p in packages if p != APP_PACKAGE]
    gen = os.path.join(build, "generated-sources", "r")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK_RES]
    own_res = res_dir
    if os.path.isdir(own_res):
        cmd += ["-S", own_res]
    for r in res_dirs:
        cmd += ["-S", r]
    if os.path.isdir(os.path.join(main, "assets")):
        cmd += ["-A", os.path.join(main, "assets")]
    cmd += ["--extra-packages", ":".join(packages), "-J", gen, "-F", os.path.join(build, "resources.ap_")]
    stamp_text = " ".join(cmd) + "".join(
        f"{p}:{os.path.getmtime(p)}" for d in (own_res, os.path.join(main, "assets")) if os.path.isdir(d)
        for p in sorted(glob.glob(os.path.join(d, "**"), recursive=True))) + open(manifest, encoding="utf-8").read()
    stamp = os.path.join(build, "aapt.stamp")
    digest = hashlib.sha1(stamp_text.encode()).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.isdir(gen):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("prepare.py: aapt failed")
    restore_lstar(gen, [os.path.join(d, "..", "res") for d in res_dirs])
    open(stamp, "w").write(digest)


LSTAR = 0x01010647  # android.R.attr.lStar (API 31)


def restore_lstar(gen, aar_res_dirs):
    """The API-29 framework-res has no android:lStar, so fix_res drops it; the AARs' classes still
    read R.styleable.X_android_lStar. Puts it back into those styleables of every R class: the
    framework Robolectric runs (SDK 35) has the attribute."""
    names = set()
    for d in aar_res_dirs:
        for f in glob.glob(os.path.join(d, "values*", "*.xml")):
            for m in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>',
                                 open(f, encoding="utf-8").read(), re.S):
                if "android:lStar" in m.group(2):
                    names.add(m.group(1))
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        for name in names:
            m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % name, text)
            if not m or name + "_android_lStar" in text:
                continue
            ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
            pos = sum(1 for i in ids if i < LSTAR)
            ids.insert(pos, LSTAR)
            text = (text[:m.start(1)] + "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        "
                    + text[m.end(1):])
            text = re.sub(r"(public static (?:final )?int %s_\w+ = )(\d+);" % name,
                          lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ";", text)
            text = text.replace("public static final int[] %s = {" % name,
                                "public static final int %s_android_lStar = %d;\n        public static final int[] %s = {"
                                % (name, pos, name), 1)
        open(path, "w", encoding="utf-8").write(text)


ANDROID = "{http://schemas.android.com/apk/res/android}"
TOOLS = "{http://schemas.android.com/tools}"


def merged_manifest(aars):
    """Writes the app's manifest with the AARs' application children (providers, services, receivers,
    activities, meta-data) added after its own: ${applicationId} becomes the app's package, an element
    whose tag and android:name are already there takes the attributes and children it lacks, and tools:
    attributes are dropped (the merger's default, merging, is what this does)."""
    ET.register_namespace("android", ANDROID[1:-1])
    tree = ET.parse(os.path.join(main, "AndroidManifest.xml"))
    app = tree.getroot().find("application")

    def merge(into, node):
        key = (node.tag, node.get(ANDROID + "name") or ET.tostring(node))
        same = next((n for n in into if (n.tag, n.get(ANDROID + "name") or ET.tostring(n)) == key), None)
        if same is None:
            into.append(node)
            return
        for k, v in node.attrib.items():
            same.attrib.setdefault(k, v)
        for child in list(node):
            merge(same, child)

    for aar in aars:
        text = open(os.path.join(build, "aar", os.path.basename(aar)[:-4], "AndroidManifest.xml"), encoding="utf-8").read()
        lib = ET.fromstring(text.replace("${applicationId}", APP_PACKAGE)).find("application")
        if lib is None:
            continue
        for el in lib.iter():
            for k in [k for k in el.attrib if k.startswith(TOOLS)]:
                del el.attrib[k]
        for node in list(lib):
            merge(app, node)
    tree.write(os.path.join(build, "AndroidManifest.xml"), encoding="utf-8", xml_declaration=True)
    return os.path.join(build, "AndroidManifest.xml")


def test_config():
    d = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(build, 'AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.join(build, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def dsl():
    """Keeps of the generated sources (protoc's Java and Kotlin DSL, ANTLR's parser) only what the build's
    source set lacks: a generated file whose class the set already holds at the same path goes. A message's DSL
    file XKt.kt holds the object XKt and top-level functions (builder, copy, ...OrNull); the tree holds
    such files as XKt.kt (the object) and XKtKt.kt (the functions): where it has only the functions,
    the generated file keeps only the object."""
    for out in glob.glob(os.path.join(build, "generated-sources", "protobuf*")) + [os.path.join(build, "generated-sources", "antlr4")]:
        for root, _, names in os.walk(out):
            for n in names:
                path = os.path.join(root, n)
                base = os.path.join(build, "src-set", os.path.relpath(path, out))
                if n.endswith(".java"):
                    if os.path.exists(base):
                        os.remove(path)
                    continue
                if not n.endswith("Kt.kt"):
                    continue
                base = base[:-3]
                if os.path.exists(base + ".kt"):
                    os.remove(path)
                elif os.path.exists(base + "Kt.kt"):
                    text = open(path, encoding="utf-8").read()
                    start = text.index("public object " + n[:-3] + " {")
                    depth, i = 0, start
                    while True:
                        c = text[i]
                        depth += c == "{"
                        depth -= c == "}"
                        i += 1
                        if c == "}" and depth == 0:
                            break
                    head = text[:text.index("package ")].rstrip() + "\n" + text[text.index("package "):].split("\n", 1)[0]
                    # the object reads the OrBuilder's ...OrNull extensions: keep those the tree lacks
                    tree = open(base + "Kt.kt", encoding="utf-8").read()
                    ext = [m.group(0) for m in re.finditer(r"public val \S+OrBuilder\.(\w+OrNull): .*\n  get\(\) = .*\n", text)
                           if not re.search(r"OrBuilder\." + m.group(1) + r"\b", tree)]
                    open(path, "w", encoding="utf-8").write(head + "\n\n" + text[start:i] + "\n\n" + "\n".join(ext))


if sys.argv[1] == "--dsl":
    dsl()
    sys.exit(0)
source_set()
main_aars, test_aars = aar_lists()
os.makedirs(os.path.join(build, "aar"), exist_ok=True)
for a in main_aars:
    unpack_jars(a, os.path.join(build, "aar"), os.path.join(build, "classes"))
for a in test_aars:
    unpack_jars(a, os.path.join(build, "aar"), os.path.join(build, "test-classes"))
aapt(main_aars)
test_config()
