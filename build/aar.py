#!/usr/bin/env python3
"""Build step run by Maven (initialize phase): puts the AARs that Maven copied into OUT/aars to use.
- unpacks each AAR, puts its classes.jar (and libs/*.jar) into OUT/classes, the compile and test class path;
- one Debian aapt run over the app's res and every AAR's res makes the app's R, resources.ap_ and the merged
  assets; each library's R is written from its R.txt with the merged ids;
- writes com/android/tools/test_config.properties so that Robolectric finds the resources;
- mirrors the sources (src/main/java) into OUT/src, less the files named in the pom's `excluded` property.
Usage: aar.py OUT "excluded paths, relative to src/main/java" """
import os, re, shutil, subprocess, sys, zipfile

out, excluded = os.path.abspath(sys.argv[1]), set((sys.argv[2] if len(sys.argv) > 2 else '').split())
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
aars, unpacked, classes = f'{out}/aars', f'{out}/aar', f'{out}/classes'
os.makedirs(classes, exist_ok=True)

# 1. unpack the AARs and their classes
libs = []
for name in sorted(os.listdir(aars)):
    d = f'{unpacked}/{name[:-4]}'
    if not os.path.isdir(d) or not os.path.exists(f'{classes}/.aars'):
        with zipfile.ZipFile(f'{aars}/{name}') as z:
            z.extractall(d)
        jars = [f'{d}/classes.jar'] + [f'{d}/libs/{j}' for j in os.listdir(f'{d}/libs')] if os.path.isdir(f'{d}/libs') else [f'{d}/classes.jar']
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [m for m in z.namelist() if not m.startswith('META-INF/') or m.endswith('.kotlin_module')])
        res = f'{d}/res'
        # aapt 10 rejects a few value forms that newer AARs use: write them the old way
        for dirpath, _, files in os.walk(res):
            for f in files:
                if dirpath.rsplit('/', 1)[-1].startswith('values') and f.endswith('.xml'):
                    p = f'{dirpath}/{f}'
                    s = open(p, encoding='utf-8').read()
                    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                    t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
                    t = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', t)
                    if t != s:
                        open(p, 'w', encoding='utf-8').write(t)
        # and an @id/x used before its @+id/x: declare the ids the layouts name
        ids = set()
        for dirpath, _, files in os.walk(res):
            if not dirpath.rsplit('/', 1)[-1].startswith('values'):
                for f in files:
                    if f.endswith('.xml'):
                        ids |= set(re.findall(r'"@id/([A-Za-z0-9_]+)"', open(f'{dirpath}/{f}', encoding='utf-8').read()))
        if ids:
            os.makedirs(f'{res}/values', exist_ok=True)
            open(f'{res}/values/aapt_ids.xml', 'w').write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
    pkg = re.search(r'package="([^"]+)"', open(f'{d}/AndroidManifest.xml', encoding='utf-8').read()).group(1)
    libs.append((d, pkg))

open(f'{classes}/.aars', 'w').close()

# 2. one aapt run: R for the app, resources.ap_, merged assets
assets = f'{out}/assets'
shutil.rmtree(assets, ignore_errors=True)
os.makedirs(assets)
for d, _ in libs:
    if os.path.isdir(f'{d}/assets'):
        shutil.copytree(f'{d}/assets', assets, dirs_exist_ok=True)
if os.path.isdir(f'{root}/src/main/assets'):
    shutil.copytree(f'{root}/src/main/assets', assets, dirs_exist_ok=True)
gen = f'{out}/generated-sources/r'
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', f'{root}/src/main/AndroidManifest.xml', '-S', f'{root}/src/main/res']
for d, _ in libs:
    if os.path.isdir(f'{d}/res') and os.listdir(f'{d}/res'):
        cmd += ['-S', f'{d}/res']
cmd += ['-A', assets, '-I', FRAMEWORK, '-J', gen, '-F', f'{out}/resources.ap_', '--output-text-symbols', out]
subprocess.run(cmd, check=True)

# 3. the libraries' R classes, from their R.txt with the merged values
symbols = {}
for line in open(f'{out}/R.txt', encoding='utf-8'):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    symbols[(typ, name)] = (kind, value)
done = {'com.telvanex.user'}
for d, pkg in libs:
    if pkg in done or not os.path.exists(f'{d}/R.txt'):
        continue
    done.add(pkg)
    types = {}
    for line in open(f'{d}/R.txt', encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in symbols:
            types.setdefault(parts[1], []).append(parts[2])
    body = [f'package {pkg};\n\npublic final class R {{']
    for typ, names in types.items():
        body.append(f'  public static final class {typ} {{')
        for n in dict.fromkeys(names):
            kind, value = symbols[(typ, n)]
            body.append(f'    public static {kind} {n} = {value};' if kind == 'int' else f'    public static final int[] {n} = {value};')
        body.append('  }')
    body.append('}\n')
    path = f'{gen}/{pkg.replace(".", "/")}'
    os.makedirs(path, exist_ok=True)
    open(f'{path}/R.java', 'w', encoding='utf-8').write('\n'.join(body))

# 4. where Robolectric finds the resources (its default, binary mode)
tools = f'{out}/test-classes/com/android/tools'
os.makedirs(tools, exist_ok=True)
open(f'{tools}/test_config.properties', 'w').write(
    f'android_merged_manifest={root}/src/main/AndroidManifest.xml\n'
    f'android_merged_assets={assets}\n'
    f'android_resource_apk={out}/resources.ap_\n'
    'android_custom_package=com.telvanex.user\n')

# 5. the sources in the build: src/main/java less the excluded files
src = f'{out}/src'
shutil.rmtree(src, ignore_errors=True)
base = f'{root}/src/main/java'
for dirpath, _, files in os.walk(base):
    for f in files:
        rel = os.path.relpath(f'{dirpath}/{f}', base)
        if rel not in excluded:
            os.makedirs(os.path.dirname(f'{src}/{rel}'), exist_ok=True)
            os.symlink(f'{dirpath}/{f}', f'{src}/{rel}')
