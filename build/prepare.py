#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Copies src/main/java and stubs/ into target/app-src, less the files listed in not-built.txt.
2. Unpacks each AAR's classes.jar (and libs/*.jar): main AARs into target/classes, test-only ones into target/test-classes.
3. Copies each main AAR's res/ with the three rewrites Debian's aapt v1 needs, then runs aapt to make the R classes
   (target/generated-sources/r) and the resource package (target/resources.ap_).
4. Compiles src/main/proto/*.proto with protoc (copied from Maven Central) into target/generated-sources/proto.
5. Writes com/android/tools/test_config.properties for Robolectric.
Each step is skipped when its outputs are newer than its inputs.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP_SRC = os.path.join(T, 'app-src')
R_SRC = os.path.join(T, 'generated-sources', 'r')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
AP = os.path.join(T, 'resources.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R packages the code names that no source file shows through an import (R packages of the libraries come from their AARs)
APP_PACKAGE_SKIP = {'com.calvevan.app'}  # its R$anim / R$xml are first-commit classes with fixed ids


def not_built():
    out = set()
    with open(os.path.join(ROOT, 'not-built.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                out.add(line.split()[0])
    return out


def sync_sources():
    skip = not_built()
    wanted = {}
    for base, prefix in ((os.path.join(ROOT, 'src', 'main', 'java'), ''), (os.path.join(ROOT, 'stubs'), None)):
        for d, _, files in os.walk(base):
            for n in files:
                if not (n.endswith('.java') or n.endswith('.kt')):
                    continue
                src = os.path.join(d, n)
                rel = os.path.relpath(src, base)
                if prefix is not None and rel in skip:
                    continue
                wanted[rel] = src
    for d, _, files in os.walk(APP_SRC):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), APP_SRC)
            if rel not in wanted:
                os.remove(os.path.join(d, n))
    for rel, src in wanted.items():
        dst = os.path.join(APP_SRC, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    return wanted


def unpack(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as j, zipfile.ZipFile(j) as jar:
                    for e in jar.namelist():
                        if e.endswith('/') or e.endswith('module-info.class'):
                            continue
                        if e.startswith('META-INF/') and not e.endswith('.kotlin_module'):
                            continue
                        jar.extract(e, dest)


def unpack_aars():
    main_dir, test_dir = os.path.join(T, 'aars', 'main'), os.path.join(T, 'aars', 'test')
    mains = sorted(os.listdir(main_dir)) if os.path.isdir(main_dir) else []
    tests = [a for a in (sorted(os.listdir(test_dir)) if os.path.isdir(test_dir) else []) if a not in mains]
    for names, src, dest in ((mains, main_dir, os.path.join(T, 'classes')), (tests, test_dir, os.path.join(T, 'test-classes'))):
        os.makedirs(dest, exist_ok=True)
        stamp = os.path.join(dest, '.aars')
        if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names):
            continue
        for a in names:
            unpack(os.path.join(src, a), dest)
        with open(stamp, 'w') as f:
            f.write('\n'.join(names))
    return [os.path.join(main_dir, a) for a in mains]


def rewrite(text, layout):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    if layout:
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


def prep_res(aars):
    """Returns (res dirs, manifest packages) of the AARs that have resources."""
    dirs, packages = [], []
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if 'AndroidManifest.xml' in names:
                m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8', 'replace'))
                if m and m.group(1) not in packages:
                    packages.append(m.group(1))
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            out = os.path.join(T, 'aar-res', os.path.basename(aar)[:-4])
            if not os.path.isdir(out):
                for n in res:
                    dst = os.path.join(out, n[4:])
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    data = z.read(n)
                    if n.endswith('.xml'):
                        data = rewrite(data.decode('utf-8'), '/layout' in n).encode('utf-8')
                    with open(dst, 'wb') as f:
                        f.write(data)
            dirs.append(out)
    return dirs, packages


def code_r_packages(files):
    found = set()
    pat = re.compile(r'\b((?:[a-z_][\w]*\.)+[a-z_][\w]*)\.R(?:\.|\$|;|\s)')
    for rel, src in files.items():
        with open(src, encoding='utf-8', errors='replace') as f:
            for m in pat.finditer(f.read()):
                p = m.group(1)
                if not p.startswith(('android.', 'java.', 'kotlin.')) and p != 'android':
                    found.add(p)
    return sorted(found - APP_PACKAGE_SKIP)


def newest(paths):
    t = 0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        elif os.path.isdir(p):
            for d, _, files in os.walk(p):
                for n in files:
                    t = max(t, os.path.getmtime(os.path.join(d, n)))
    return t


def run_aapt(res_dirs, packages):
    manifest_pkg = re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)
    extra = [p for p in packages if p != manifest_pkg]
    stamp = os.path.join(T, 'aapt.packages')
    key = ':'.join(extra) + '\n' + '\n'.join(res_dirs)
    if (os.path.exists(AP) and os.path.exists(stamp) and open(stamp).read() == key
            and os.path.getmtime(AP) > newest([MANIFEST, RES, ASSETS, __file__])):
        return
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK]
    if os.path.isdir(RES):
        cmd += ['-S', RES]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['--extra-packages', ':'.join(extra), '-J', R_SRC, '-F', AP]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    with open(stamp, 'w') as f:
        f.write(key)
    return manifest_pkg


def run_protoc():
    proto_dir = os.path.join(ROOT, 'src', 'main', 'proto')
    out = os.path.join(T, 'generated-sources', 'proto')
    protos = sorted(os.path.join(proto_dir, n) for n in os.listdir(proto_dir) if n.endswith('.proto'))
    if os.path.isdir(out) and newest([out]) > newest(protos + [__file__]):
        return
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    protoc = os.path.join(T, 'protoc', 'protoc.exe')
    os.chmod(protoc, 0o755)
    subprocess.run([protoc, '-I' + proto_dir, '--java_out=' + out] + protos, check=True)


def test_config():
    pkg = re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)
    d = os.path.join(T, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={AP}\nandroid_custom_package={pkg}\n')


def main():
    files = sync_sources()
    aars = unpack_aars()
    res_dirs, aar_packages = prep_res(aars)
    packages = aar_packages + [p for p in code_r_packages(files) if p not in aar_packages]
    run_aapt(res_dirs, packages)
    run_protoc()
    test_config()


if __name__ == '__main__':
    main()
