#!/bin/bash
# Android build steps Maven has no plugin for: AAR classes onto the class path, R classes, resource APK.
set -eu
t=${BDIR:-$PWD/target}; fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/generated-sources/r $t/aar-x
res=() pkgs=()
for aar in $t/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$t/aar-x/$n
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [[ -f $d/classes.jar ]] && unzip -q -o "$d/classes.jar" -d $t/classes
  # aapt 1 reads <item type="id"> where newer libraries write <id>
  [[ -d $d/res ]] && { find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name=\("[^"]*"\)/>|<item type="id" name=\1/>|g' {} +; res+=(-S "$d/res"); }
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ -n $p && -d $d/res ]] && pkgs+=("$p")
done
pkgs+=(com.lorvaria.cleaner com.lorvaria.cleaner.cleanupexpert com.lorvaria.base com.velratix.fakefunction com.valvatec.toolprivacydialog)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I $fw \
  -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
