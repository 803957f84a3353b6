#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the Android libraries (AARs) that Maven copied
# to target/aars, puts their classes into target/classes, links the app's and the libraries'
# resources with Debian's aapt into R.java files and target/app.ap_, and writes the file that
# tells Robolectric where the resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Nothing to do when the linked resources are newer than every input.
if [ -f "$T/app.ap_" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$T/aars" -newer "$T/app.ap_" -print -quit)" ] \
   && [ -d "$T/classes/androidx" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ]; then
  exit 0
fi
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 refuses three forms that newer library resources use: rewrite them.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pelbemex.loversGame
PROPS
