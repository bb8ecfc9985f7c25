#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

The dependency plugin copies the Android libraries (AARs) to target/aars. This script
1. unpacks each AAR, puts its classes.jar and libs/*.jar into target/classes, so that javac,
   surefire and the start command find them;
2. rewrites, in the unpacked copies only, the resource forms that Debian's aapt (Android 10)
   cannot read;
3. links the app's resources with all libraries' resources in one aapt call, writing R.java for
   every app package and every library package, and target/resources.ap_;
4. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aars')
CLASSES = os.path.join(TARGET, 'classes')
R_OUT = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(ROOT, 'src', 'main', 'res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['gr.brivetia.' + p for p in (
    'core', 'loginfeature', 'product', 'checkoutfeature', 'rmafeature', 'itemview',
    'sidemenufeature', 'customerfeature', 'newsoffersfeature', 'inboxfeature')]


def unpack(aar):
    out = aar[:-len('.aar')]
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        fix_resources(os.path.join(out, 'res'))
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(CLASSES, [n for n in z.namelist()
                                           if not n.startswith('META-INF/') or n.startswith('META-INF/services/')])
    return out


def fix_resources(res):
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        folder = os.path.basename(os.path.dirname(path))
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = text
        if folder.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr( format="[^"]*")? name="(android:[^"]+)"( format="[^"]*")?', r'<attr name="\2"', new)
            new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', drop_repeated_attrs, new, flags=re.S)
        elif folder.split('-')[0] in ('layout', 'xml', 'menu'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def drop_repeated_attrs(match):
    seen = set()

    def keep(attr):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        if name in seen:
            return ''
        seen.add(name)
        return attr.group(0)
    return re.sub(r'<attr name="[^"]+"[^>]*?(/>|>.*?</attr>)', keep, match.group(0), flags=re.S)


def package_of(lib):
    with open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libs = [unpack(aar) for aar in sorted(glob.glob(os.path.join(AARS, '*.aar')))]
    packages = APP_PACKAGES[1:] + sorted({package_of(lib) for lib in libs})
    os.makedirs(R_OUT, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', RES]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')):
            cmd += ['-S', os.path.join(lib, 'res')]
    cmd += ['-I', FRAMEWORK, '-J', R_OUT, '--extra-packages', ':'.join(packages), '-F', APK]
    if subprocess.call(cmd) != 0:
        sys.exit('aapt failed')
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_merged_resources=%s\n' % RES)
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src', 'main', 'assets'))
        f.write('android_resource_apk=%s\n' % APK)
        f.write('android_custom_package=%s\n' % APP_PACKAGES[0])


if __name__ == '__main__':
    main()
