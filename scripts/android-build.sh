#!/usr/bin/env bash
# Does for Maven what Android's Gradle plugin would: unpacks the AAR dependencies onto the class path,
# builds the assets (the bundled dictionary from src/main/sql, the Ethiopic font), links all resources
# with aapt2 against Debian's framework-res.apk, generates R, and tells Robolectric where the apk is.
# Run by Maven in generate-sources, after maven-dependency-plugin has copied the AARs to target/aars.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=target
rm -rf $t/aar $t/flat $t/assets $t/generated-sources/r
mkdir -p $t/aar $t/flat $t/assets $t/generated-sources/r $t/classes $t/test-classes/com/android/tools

unpack() { # <aar> <classes dir>
  local d=$t/aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -f "$2/module-info.class"
}

libs=() packages=() assets=()
for aar in $t/aars/main/*.aar; do
  unpack "$aar" $t/classes
  d=$t/aar/$(basename "$aar" .aar)
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$d/res" -o $t/flat/$(basename "$d").zip
    libs+=(-R $t/flat/$(basename "$d").zip)
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
done
for aar in $t/aars/test/*.aar; do unpack "$aar" $t/test-classes; done

# Assets: the dictionary database zipped as App.extractSettings reads it, and the font App loads
rm -f $t/settings.db
sqlite3 $t/settings.db < src/main/sql/settings.sql
(cd $t && jar --create --no-manifest --file assets/settings settings.db)
cp /usr/share/fonts/truetype/abyssinica/AbyssinicaSIL-Regular.ttf $t/assets/NYALA.TTF

aapt2 compile --dir src/main/res -o $t/flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --min-sdk-version 21 --target-sdk-version 29 \
  --auto-add-overlay "${libs[@]}" -R $t/flat/app.zip -A $t/assets "${assets[@]}" \
  --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -o $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$t/resources.ap_
android_custom_package=com.raltetra.dictionary
PROPS
