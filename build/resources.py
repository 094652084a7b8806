#!/usr/bin/env python3
"""The build's resource step (run by Maven in generate-sources).

- Copies src/main/java, less the files listed in left-out.txt, into target/build-src (what javac reads).
- Unpacks each AAR of the class path (target/classpath.txt): its classes.jar and libs/*.jar into
  target/aar-classes, its res/ into target/aar-res/<name>, rewritten where Debian's aapt 1 refuses it.
- Links src/main/AndroidManifest.xml and src/main/res with the libraries' res against the framework
  (aapt), writing R.java for com.obrimex.mobile and each library package into
  target/generated-sources/r and the resource APK target/resources.ap_.
- Writes com/android/tools/test_config.properties (target/robolectric), which Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
T = "target"


def sync_sources():
    left = set(l.strip() for l in open("left-out.txt") if l.strip()) if os.path.exists("left-out.txt") else set()
    dst_root = os.path.join(T, "build-src")
    wanted = set()
    for src in glob.glob("src/main/java/**/*.java", recursive=True):
        rel = os.path.relpath(src, "src/main/java")
        if rel in left:
            continue
        wanted.add(rel)
        dst = os.path.join(dst_root, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    for dst in glob.glob(dst_root + "/**/*.java", recursive=True):
        if os.path.relpath(dst, dst_root) not in wanted:
            os.remove(dst)


def expand_macros(files):
    macros = {}
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    return macros


def rewrite(path, in_values, macros):
    text = open(path, encoding="utf-8").read()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    new = re.sub(r'"@macro/([^"]+)"', lambda m: '"%s"' % macros.get(m.group(1), ""), new)
    new = re.sub(r'>@macro/([^<]+)<', lambda m: '>%s<' % macros.get(m.group(1), ""), new)
    if in_values:
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

        def styleable(m):
            return re.sub(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?', r"<attr \1", m.group(0))
        new = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, new, flags=re.S)
    else:
        new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)


def unpack_aars(entries):
    classes = os.path.join(T, "aar-classes")
    stamp = os.path.join(T, "aar-res", ".stamp")
    packages, res_dirs = [], []
    fresh = not (os.path.exists(stamp) and open(stamp).read() == "\n".join(entries))
    if fresh:
        shutil.rmtree(classes, ignore_errors=True)
        shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    for entry in entries:
        name = os.path.basename(entry)[:-4]
        out = os.path.join(T, "aar-res", name)
        with zipfile.ZipFile(entry) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace") if "AndroidManifest.xml" in names else ""
            if fresh:
                for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                    os.makedirs(os.path.join(T, "jars"), exist_ok=True)
                    tmp = os.path.join(T, "jars", name + "-" + os.path.basename(jar))
                    with open(tmp, "wb") as f:
                        f.write(z.read(jar))
                    with zipfile.ZipFile(tmp) as j:
                        j.extractall(classes, [n for n in j.namelist() if not n.startswith("META-INF/")])
                z.extractall(out, [n for n in names if n.startswith("res/")])
            has_r = "R.txt" in names and z.read("R.txt").strip()
        pkg = re.search(r'package="([^"]+)"', manifest)
        if pkg and has_r:
            packages.append(pkg.group(1))
        res = os.path.join(out, "res")
        if os.path.isdir(res):
            if fresh:
                for d in os.listdir(res):
                    api = re.search(r"-v(\d+)$", d)
                    if api and int(api.group(1)) >= 30:
                        shutil.rmtree(os.path.join(res, d))
                files = glob.glob(res + "/*/*.xml")
                macros = expand_macros([f for f in files if "/values" in f])
                for f in files:
                    rewrite(f, os.path.basename(os.path.dirname(f)).startswith("values"), macros)
                if name.startswith("constraintlayout-"):
                    with open(os.path.join(res, "values", "flow_separators.xml"), "w") as f:
                        f.write('<resources><attr name="flow_horizontalSeparator" format="reference"/>'
                                '<attr name="flow_verticalSeparator" format="reference"/></resources>\n')
            res_dirs.append(res)
    if fresh:
        open(stamp, "w").write("\n".join(entries))
    return packages, res_dirs


def link(packages, res_dirs):
    gen = os.path.join(T, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_"),
           "--extra-packages", ":".join(sorted(set(packages)))]
    if os.path.isdir("src/main/res"):
        cmd += ["-S", "src/main/res"]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("resources.py: aapt failed")
    import typeswap  # aapt 1 puts attr at type 0x01; the code wants attr 0x04 and anim 0x01
    typeswap.swap_apk(os.path.join(T, "resources.ap_"))
    typeswap.swap_r(gen)
    props = os.path.join(T, "robolectric", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(T, "resources.ap_")))
        f.write("android_custom_package=com.obrimex.mobile\n")
        if os.path.isdir("src/main/assets"):
            f.write("android_merged_assets=%s\n" % os.path.abspath("src/main/assets"))


if __name__ == "__main__":
    sync_sources()
    cp = open(os.path.join(T, "classpath.txt")).read().strip().split(os.pathsep)
    packages, res_dirs = unpack_aars([e for e in cp if e.endswith(".aar")])
    link(packages, res_dirs)
