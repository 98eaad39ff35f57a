#!/usr/bin/env bash
# Build step, run by Maven in process-sources (see pom.xml):
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aar/NAME/classes.jar: its
#     classes.jar takes the AAR's place there, beside its res/ and AndroidManifest.xml;
#  2. copies src/main/java, less the files named in build/excludes.txt, to target/src-main, which
#     Kotlin and javac compile;
#  3. makes R with Debian's aapt from src/main/res and the res/ of the unpacked AARs, and packs
#     the resources to target/resources.ap_, which the tests hand to Robolectric.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
src=$t/src-main
framework=/usr/share/android-framework-res/framework-res.apk
cd "$root"

for d in "$t"/aar/*/; do
  if unzip -l "$d/classes.jar" AndroidManifest.xml >/dev/null 2>&1; then
    mv "$d/classes.jar" "$d/library.aar"
    rm -rf "$d/res"
    unzip -q -o "$d/library.aar" classes.jar AndroidManifest.xml R.txt 'res/*' -d "$d" 2>/dev/null || true
    rm "$d/library.aar"
  fi
done

rm -rf "$src"
mkdir -p "$src"
{ grep -v -e '^#' -e '^$' build/excludes.txt || true; } | sort > "$t/excludes.sorted"
find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort | comm -23 - "$t/excludes.sorted" \
  | sed 's|^src/main/java/||' | (cd src/main/java && xargs -r -d '\n' cp --parents -t "$src")

# Library res/, with the filters that aapt 1 needs (it predates these forms).
lib=$t/res-lib
rm -rf "$lib"
mkdir -p "$lib"
dirs=()
pkgs=(unnamed com.environs)
declare -A symbols
for d in "$t"/aar/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] || continue
  # its values hold an integer item that aapt 1 rejects; the app uses none of its resources
  [ "$n" = com.braze_android-sdk-ui ] && continue
  cp -r "$d/res" "$lib/$n"
  dirs+=(-S "$lib/$n")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
  # an R class only for the libraries whose code reads theirs
  if unzip -p "$d/classes.jar" 2>/dev/null | grep -ac "${pkg//.//}/R\\$" >/dev/null; then
    pkgs+=("$pkg")
    [ -f "$d/R.txt" ] && symbols[$pkg]="$d/R.txt"
  fi
done
find "$lib" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
  -e 's/<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")/<attr \1/g' \
  -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
  -e 's/"@id\//"@+id\//g' \
  -e '/<attr name="android:lStar"[^>]*\/>/d'

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${dirs[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$src" -F "$t/resources.ap_"

# Each R loses its comments; a library's R keeps just the symbols of its R.txt, as in a Gradle build.
for pkg in com.minolio.base "${pkgs[@]}"; do
  r=$src/${pkg//.//}/R.java
  awk -v keep="${symbols[$pkg]:-}" '
    BEGIN { if (keep != "") while ((getline l < keep) > 0) { split(l, f, " "); want[f[2] " " f[3]] = 1 } }
    incomment { if ($0 ~ /\*\//) incomment = 0; next }
    /^[[:space:]]*\/\*/ { if ($0 !~ /\*\//) incomment = 1; next }
    inarray { if ($0 ~ /};/) inarray = 0; next }
    /public static final class [a-z]+ \{/ { type = $5 }
    /^[[:space:]]*@Deprecated[[:space:]]*$/ { held = $0; next }
    /public static final int(\[\])? [A-Za-z0-9_]+ ?=/ {
      name = $5; sub(/=.*/, "", name)
      if (keep != "" && !((type " " name) in want)) { held = ""; if ($0 !~ /;[[:space:]]*$/) inarray = 1; next }
    }
    { if (held != "") print held; held = ""; print }' "$r" > "$r.tmp"
  mv "$r.tmp" "$r"
done

# core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar on API 31+; the
# attribute is newer than this framework, so it takes the index of ColorStateListItem_lStar.
find "$src" -name R.java -print0 | xargs -0 -r sed -i -E \
  's/^([[:space:]]*)public static final int ColorStateListItem_lStar ?= ?([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

# Robolectric reads the packaged resources through this file on the test class path.
mkdir -p "$t/test-config/com/android/tools"
cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
PROPS
