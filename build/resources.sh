#!/usr/bin/env bash
# Build step (run by pom.xml): puts the AARs' classes on the class path, then Debian's aapt
# makes R and the resource APK from src/main/res and the AARs' resources, and writes
# Robolectric's test_config.properties pointing at them.
set -euo pipefail
target=$(readlink -f "$1")
root=$(pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$root/src/main/res")
pkgs=()
for d in "$target"/aars/*/; do
  [ -f "$target/aar-files/$(basename "$d").aar" ] || rm -rf "$d"
done
for f in "$target"/aar-files/*.aar; do
  d="$target/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -o -q "$f" -d "$d"; fi
done
for aar in "$target"/aars/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && { unzip -o -qq "$jar" -x "META-INF/*" -d "$target/classes" >/dev/null 2>&1 || [ $? = 11 ]; }
  done
  if [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ]; then
    res+=(-S "${aar}res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"
# the project writes its own Manifest class
rm -f "$target/generated-sources/r/com/solrovik/ballstarproject/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.solrovik.ballstarproject
PROPS
