#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs, puts their classes on the class path, makes R
# and the resources APK with Debian's aapt, and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/generated-sources/r $t/ids
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/ids/values
res=() packages=()
for f in $t/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $t/classes
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt v1 reads neither <id name=…/> nor a format on an android: attribute.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# Every id that any layout names, declared up front, so forward @id references resolve.
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' src/main/res $t/aar/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u \
    | sed -E 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > $t/ids/values/ids.xml
mkdir -p $t/manifest && cp src/main/AndroidManifest.xml $t/manifest/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 30 \
  -M $t/manifest/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -S $t/ids -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$t/manifest/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.app.naya11
PROPS
