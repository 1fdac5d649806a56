#!/usr/bin/env bash
# Unpacks the AARs (their classes onto the class path), and makes R.java for the app and every AAR package, and the resource package Robolectric loads
# (target/app.ap_), with Debian's aapt; then points Robolectric at it (test_config.properties).
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/aar-res" "$t/generated-sources/r"
python3 - "$t" <<'PY'
import sys, zipfile, pathlib, io
t = pathlib.Path(sys.argv[1])
for a in sorted((t / 'aars').glob('*.aar')):
    d = t / 'aar' / a.stem
    zipfile.ZipFile(a).extractall(d)
    if (d / 'classes.jar').exists():
        zipfile.ZipFile(d / 'classes.jar').extractall(t / 'classes')
PY
mkdir -p "$t/aar-res" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
args=() pkgs=()
for d in "$t"/aar/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  cp -r "$d/res" "$t/aar-res/$name"
  args+=(-S "$t/aar-res/$name")
done
# aapt 1 reads less than the AARs' aapt2: <id name>, android: attrs with a format, duplicate attrs
python3 - "$t/aar-res" <<'PY'
import re, sys, pathlib
for f in pathlib.Path(sys.argv[1]).glob('*/values*/*.xml'):
    s = f.read_text(encoding='utf-8')
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
    def dedupe(m):
        seen = set()
        def one(a):
            n = a.group(1)
            if n in seen: return ''
            seen.add(n); return a.group(0)
        return re.sub(r'<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)', one, m.group(0), flags=re.S)
    s = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, s, flags=re.S)
    f.write_text(s, encoding='utf-8')
PY
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets \
  "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/app.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.norvetra.light.led.light.tools
P
