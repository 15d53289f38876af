#!/usr/bin/env bash
# Makes the AAR dependencies usable without the Android Gradle plugin. Run by Maven
# (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin wrote
#   target/aar-main.classpath  (AARs in compile/runtime scope, Maven's resolution order)
#   target/aar-all.classpath   (AARs in every scope, incl. test)
# It
#   1. unzips each AAR; its classes.jar (and libs/*.jar) go into target/classes
#      (test-only AARs into target/test-classes), where javac and surefire see them;
#   2. runs Debian's aapt on src/main/res + every AAR's res/ against the API-29
#      framework-res.apk: writes R.java (app package + each library package that has
#      an R.txt) to target/generated-sources/r and the resource APK target/app.ap_
#      (with src/main/assets inside);
#   3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
NO_R="androidx.cardview"   # R classes committed in src/main/java: never generate these

command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] && command -v unzip >/dev/null || {
  echo "need Debian packages aapt, android-framework-res and unzip (.ci/run installs them)" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r" "$T/app.ap_"
mkdir -p "$T/tmp" "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

IFS=: read -r -a main_aars < <(cat "$T/aar-main.classpath"; echo)
IFS=: read -r -a all_aars < <(cat "$T/aar-all.classpath"; echo)

res=() pkgs=()
for aar in "${all_aars[@]}"; do
  [ -n "$aar" ] || continue
  out=$T/test-classes
  for m in "${main_aars[@]}"; do [ "$m" = "$aar" ] && out=$T/classes; done
  d=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out"
  done
  [ "$out" = "$T/classes" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [[ " $NO_R $APP_PKG " != *" $pkg "* ]]; then pkgs+=("$pkg"); fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$T/app.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$APP_PKG
PROPS
