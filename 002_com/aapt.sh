#!/usr/bin/env bash
# Puts the AAR libraries into the build and compiles the resources with Debian's aapt:
# classes.jar (and libs/*.jar) of each AAR into target/classes (test-only AARs into target/test-classes),
# R.java for the app and for the other R packages the code names, and target/resources.ap_ with the
# settings file that Robolectric's binary resource mode reads.
# Usage (from Maven, in 002_com): aapt.sh <framework-res.apk> <extra R packages, colon-separated>
set -euo pipefail
framework=$1; extra=$2
base=$(cd "$(dirname "$0")" && pwd); t=$base/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar"
res=()
for aar in "$t"/aars/test/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/aar/$name
  if [ -f "$t/aars/main/$name.aar" ]; then out=$t/classes; else out=$t/test-classes; fi
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    done
  fi
  # the old support library gives its classes only (its res clashes with androidx.core)
  if [ "$out" = "$t/classes" ] && [ "${name#com.android.support.}" = "$name" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    # the library's own R class (its code reads its resources through it)
    extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.albeza.albeza_v2_jhmf
PROPS
