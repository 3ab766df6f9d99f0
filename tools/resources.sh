#!/usr/bin/env bash
# Unpacks the AARs that the initialize phase copied into target/aar-files, then compiles the app's
# resources with the libraries' using Debian's aapt: R classes for the app and for every library package
# into target/generated-sources/r, the resource APK into target/aapt/resources.ap_, and the
# com/android/tools/test_config.properties that points Robolectric at them.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
cd "$top"
out=target/aapt
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out" target/generated-sources/r
for file in target/aar-files/*.aar; do
  dir=target/aars/$(basename "$file" .aar)
  [ "$dir/AndroidManifest.xml" -nt "$file" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$top/$file" && touch AndroidManifest.xml)
done
mkdir -p "$out/libres" "$out/test-config/com/android/tools" "$out/assets" target/generated-sources/r

res_dirs=(-S src/main/res)
packages=()
# material and appcompat first: the first directory that holds a resource wins.
for aar in target/aars/com.google.android.material-material target/aars/androidx.appcompat-appcompat \
           $(ls -d target/aars/* | grep -v -e material-material -e appcompat-appcompat$); do
  name=$(basename "$aar")
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  cp -r "$aar/res" "$out/libres/$name"
  res_dirs+=(-S "$out/libres/$name")
done
# aapt v1 reads neither <id name=…/> nor a format on a declared android: attribute, and refuses
# forward @id/ references in layouts.
find "$out/libres" -path '*/values*/*.xml' -exec perl -pi -e \
  's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
find "$out/libres" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com\.melvonix\.amany$' | paste -sd: -)
aapt package -f --auto-add-overlay --no-version-vectors -m \
  -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml "${res_dirs[@]}" -I "$framework" \
  --custom-package com.melvonix.amany --extra-packages "$extra" \
  -F "$out/resources.ap_"

cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$out/resources.ap_
android_merged_assets=$top/$out/assets
android_custom_package=com.melvonix.amany
PROPS
