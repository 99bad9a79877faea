#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), after dependency:build-classpath has listed the AARs.

1. Puts each AAR's classes (classes.jar, libs/*.jar) into a fresh target/classes each build, the test AARs' into
   target/test-classes: Maven puts no AAR on a class path.
2. Links src/main/res with each AAR's res/ using Debian's aapt (v1), after rewriting the few forms that aapt v1
   can't read, against the framework resources of android-all (API 34, see README), into target/app.apk, and
   writes com.dravono.bnext.R plus each library's R (from the library's own R.txt, with the app's ids).
3. Writes Robolectric's test_config.properties (manifest, resource APK, package).
4. Copies src/main/java into target/src, less the files and folders that build/excludes.txt lists.
"""
import fnmatch
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
PKG = "com.dravono.bnext"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def read_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack_classes(aars, dest, stamp_name):
    stamp = os.path.join(T, stamp_name)
    key = hashlib.sha1("\n".join(sorted(aars)).encode()).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(dest):
        return
    os.makedirs(dest, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    data = z.read(name)
                    tmp = os.path.join(T, "tmp.jar")
                    open(tmp, "wb").write(data)
                    with zipfile.ZipFile(tmp) as j:
                        for n in j.namelist():
                            if (n.endswith(".class") and not n.startswith("META-INF/versions/")) or n.endswith(".kotlin_module"):
                                j.extract(n, dest)
                    os.remove(tmp)
    open(stamp, "w").write(key)


# ---- resources -------------------------------------------------------------------------------------------

def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    for name in re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', text):
        text = text.replace("@dimen/%s<" % name, "@fraction/%s<" % name)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name + "<", value + "<").replace("@macro/" + name + '"', value + '"')

    def styleable(m):
        body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", m.group(0))
        return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", body)

    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return text


def split_aapt_attr(path, text, counter):
    """Moves inline <aapt:attr name="x"><drawable/...></aapt:attr> into files of their own."""
    if "<aapt:attr" not in text:
        return text
    folder = os.path.dirname(path)
    stem = os.path.splitext(os.path.basename(path))[0]

    def write_inline(body):
        """Writes the inline resource to a file of its own and gives its reference."""
        counter[0] += 1
        root = re.match(r"<([\w:.]+)", body).group(1)
        sub = "animator" if root in ("objectAnimator", "set", "animator") and "animated" in text else "drawable"
        sub = "interpolator" if "Interpolator" in root or root == "pathInterpolator" else sub
        name = "%s__inline_%d" % (stem, counter[0])
        target_dir = os.path.join(os.path.dirname(folder), sub)
        os.makedirs(target_dir, exist_ok=True)
        if "xmlns:android" not in body.split(">", 1)[0]:
            body = re.sub(r"^<([\w:.]+)", r'<\1 xmlns:android="%s"' % ANDROID_NS, body, count=1)
        open(os.path.join(target_dir, name + ".xml"), "w").write('<?xml version="1.0" encoding="utf-8"?>\n' + body)
        return "@%s/%s" % (sub, name)

    out = text
    while True:
        m = re.search(r'<aapt:attr name="([^"]+)">(.*?)</aapt:attr>', out, flags=re.S)
        if not m:
            break
        ref = write_inline(m.group(2).strip())
        # the parent element's opening tag ends before m.start(); add the attribute there
        tag_end = out.rfind(">", 0, m.start())
        out = out[:tag_end] + ' %s="%s"' % (m.group(1), ref) + out[tag_end:m.start()] + out[m.end():]
    return out


def prepare_aar_res(aar, dest):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
        rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in names else ""
        if res:
            for n in res:
                z.extract(n, dest)
    package = re.search(r'package="([^"]+)"', manifest)
    return (package.group(1) if package else None), rtxt, bool(res)


def fix_all_res(res_dirs):
    macros = {}
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "values*", "*.xml")):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2)
    declared, used = set(), set()
    counter = [0]
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "*", "*.xml")):
            text = open(f, encoding="utf-8").read()
            new = text
            if os.path.basename(os.path.dirname(f)).startswith("values"):
                new = fix_values(new, macros)
                declared.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', new))
                declared.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', new))
            else:
                for name, value in macros.items():
                    new = new.replace('"@macro/%s"' % name, '"%s"' % value)
                new = split_aapt_attr(f, new, counter)
            declared.update(re.findall(r"@\+id/([\w.]+)", new))
            used.update(re.findall(r"@id/([\w.]+)", new))
            if new != text:
                open(f, "w", encoding="utf-8").write(new)
    return sorted(used)


def framework_apk(version):
    out = os.path.join(T, "framework-res.apk")
    if os.path.exists(out):
        return out
    jars = [j for j in read_list("android-all.txt") if version in os.path.basename(j)]
    with zipfile.ZipFile(jars[0]) as z, zipfile.ZipFile(out, "w", zipfile.ZIP_STORED) as o:
        for n in ("resources.arsc", "AndroidManifest.xml"):
            o.writestr(n, z.read(n))
    return out


def parse_rtxt(text):
    """R.txt lines -> {(kind, name): (type, value)}"""
    out = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(package, lib_entries, app_symbols, dest):
    kinds = {}
    for (kind, name), (typ, _) in lib_entries.items():
        if (kind, name) in app_symbols:
            typ, value = app_symbols[(kind, name)]
        elif typ == "int[]":
            value = "{ }"
        else:
            value = "0"
        kinds.setdefault(kind, []).append("    public static %s %s = %s;" % (typ, name, value))
    body = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(kinds):
        body.append("  public static final class %s {" % kind)
        body.extend(sorted(kinds[kind]))
        body.append("  }")
    body.append("}")
    path = os.path.join(dest, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(body) + "\n")


def app_resources():
    """src/main/res as aapt v1 reads it: it knows no navigation type, so the graphs go in as xml resources."""
    src = os.path.join(BASE, "src", "main", "res")
    dest = os.path.join(T, "app-res")
    shutil.rmtree(dest, ignore_errors=True)
    if not os.path.isdir(src):
        return None
    shutil.copytree(src, dest, ignore=shutil.ignore_patterns("navigation"))
    for f in glob.glob(os.path.join(dest, "layout*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        if "@navigation/" in text:
            open(f, "w", encoding="utf-8").write(text.replace("@navigation/", "@xml/"))
    nav = os.path.join(src, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(dest, "xml"), exist_ok=True)
        for f in os.listdir(nav):
            shutil.copy(os.path.join(nav, f), os.path.join(dest, "xml", f))
    return dest


def add_navigation_class(r_java, rtxt):
    """Gives the graphs their R.navigation names (same ids as their R.xml entries)."""
    nav = os.path.join(BASE, "src", "main", "res", "navigation")
    if not os.path.isdir(nav):
        return
    names = sorted(os.path.splitext(f)[0] for f in os.listdir(nav))
    symbols = parse_rtxt(open(rtxt).read())
    fields = "".join("        public static final int %s=%s;\n" % (n, symbols[("xml", n)][1]) for n in names)
    text = open(r_java).read()
    text = text[:text.rstrip().rfind("}")] + "    public static final class navigation {\n" + fields + "    }\n}\n"
    open(r_java, "w").write(text)
    with open(rtxt, "a") as f:
        for n in names:
            f.write("int navigation %s %s\n" % (n, symbols[("xml", n)][1]))


def resources(version):
    aars = read_list("aar-classpath.txt")
    work = os.path.join(T, "aar-res")
    shutil.rmtree(work, ignore_errors=True)
    libs, res_dirs = [], []
    for aar in aars:
        dest = os.path.join(work, os.path.basename(aar)[:-4])
        package, rtxt, has_res = prepare_aar_res(aar, dest)
        if has_res:
            res_dirs.append(os.path.join(dest, "res"))
        if package and rtxt.strip():
            libs.append((package, rtxt))
    app_res = app_resources()
    missing_ids = fix_all_res(res_dirs + ([app_res] if app_res else []))
    extra = os.path.join(work, "ids", "res", "values")
    os.makedirs(extra)
    open(os.path.join(extra, "ids.xml"), "w").write(
        "<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in missing_ids) + "</resources>\n")
    res_dirs.append(os.path.dirname(extra))
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(T, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml")]
    if app_res:
        cmd += ["-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework_apk(version), "-J", gen, "--output-text-symbols", symbols,
            "-F", os.path.join(T, "app.apk")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    add_navigation_class(os.path.join(gen, *PKG.split("."), "R.java"), os.path.join(symbols, "R.txt"))
    app_symbols = parse_rtxt(open(os.path.join(symbols, "R.txt")).read())
    done = {PKG}
    for package, rtxt in libs:
        if package in done:
            continue
        done.add(package)
        write_r(package, parse_rtxt(rtxt), app_symbols, gen)


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.join(BASE, "src", "main", "AndroidManifest.xml"), os.path.join(T, "app.apk"), PKG))


# ---- sources ---------------------------------------------------------------------------------------------

def excluded(rel, patterns):
    for p in patterns:
        if p.endswith("/") and rel.startswith(p):
            return True
        if rel == p or fnmatch.fnmatchcase(rel, p):
            return True
    return False


def copy_sources():
    src = os.path.join(BASE, "src", "main", "java")
    dest = os.path.join(T, "src")
    patterns = []
    for line in open(os.path.join(BASE, "build", "excludes.txt")):
        line = line.split("#", 1)[0].strip()
        if line:
            patterns.append(line)
    wanted = set()
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if not excluded(rel, patterns):
                wanted.add(rel)
    if os.path.isdir(dest):
        for root, _, files in os.walk(dest):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), dest)
                if rel not in wanted:
                    os.remove(os.path.join(root, f))
    for rel in wanted:
        a, b = os.path.join(src, rel), os.path.join(dest, rel)
        if os.path.exists(b) and os.path.getmtime(b) >= os.path.getmtime(a) and os.path.getsize(a) == os.path.getsize(b):
            continue
        os.makedirs(os.path.dirname(b), exist_ok=True)
        try:
            shutil.copy2(a, b)
        except FileNotFoundError:  # removed while the build runs
            pass


def fresh_classes():
    """target/classes anew each build: the AARs' classes (hard links to one unpacked copy) and no class compiled
    by an earlier build, so that a file left out, or removed, leaves no class behind."""
    dest = os.path.join(T, "classes")
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(os.path.join(T, "aar-classes"), dest, copy_function=os.link)


def main():
    version = sys.argv[1]
    unpack_classes(read_list("aar-classpath.txt"), os.path.join(T, "aar-classes"), "aar-classes.stamp")
    fresh_classes()
    test_only = [a for a in read_list("aar-test-classpath.txt") if a not in set(read_list("aar-classpath.txt"))]
    unpack_classes(test_only, os.path.join(T, "test-classes"), "aar-test-classes.stamp")
    resources(version)
    test_config()
    copy_sources()


if __name__ == "__main__":
    main()
