#!/bin/sh
# Makes the AAR dependencies usable by javac and Robolectric, and compiles the
# Android resources with Debian's aapt (aapt1). Run by Maven (exec-maven-plugin,
# phase generate-sources) in the project directory:
#   sh tools/aapt.sh <build dir> <framework-res.apk>
# Input:  <build dir>/aar-files/main/*.aar  compile/runtime AARs  } copied by
#         <build dir>/aar-files/test/*.aar  test-only AARs        } maven-dependency-plugin
# Output: <build dir>/aar/<name>/           each main AAR unpacked (res/, AndroidManifest.xml)
#         <build dir>/classes/              classes of the main AARs (compile + test class path)
#         <build dir>/test-classes/         classes of the test-only AARs (test class path)
#         <build dir>/generated-sources/r/  R.java for the app and for every AAR package
#         <build dir>/resources.ap_         resource APK (resources.arsc, res/, assets/, manifest)
set -eu
BUILD=$(cd "$1" && pwd)
FRAMEWORK=$2
SRC=$(pwd)/src/main
GEN=$BUILD/generated-sources/r

command -v aapt >/dev/null 2>&1 || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # <zip file> <dest dir>; unzip is much faster than one JVM per jar
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

unpack_classes() { # <unpacked aar dir> <dest dir>
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$jar" ]; then unpack "$jar" "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

rm -rf "$BUILD/aar" "$BUILD/aar-test" "$GEN"
mkdir -p "$BUILD/aar" "$GEN"

RES_ARGS="-S $SRC/res"   # app first: with several -S the first one wins
PKGS="com.drateria.sdk.support"   # the SDK's support classes read the app's ids through their own R
for aar in "$BUILD"/aar-files/main/*.aar; do
  dir=$BUILD/aar/$(basename "$aar" .aar)
  unpack "$aar" "$dir"
  unpack_classes "$dir" "$BUILD/classes"
  if [ -d "$dir/res" ]; then
    RES_ARGS="$RES_ARGS -S $dir/res"
    # aapt1 knows neither the <id> tag of newer AAR tools nor a format on an
    # android: attribute inside a declare-styleable (constraintlayout 2.1.4).
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then PKGS="${PKGS:+$PKGS:}$pkg"; fi
done

for aar in "$BUILD"/aar-files/test/*.aar; do
  [ -f "$aar" ] || continue
  dir=$BUILD/aar-test/$(basename "$aar" .aar)
  unpack "$aar" "$dir"
  unpack_classes "$dir" "$BUILD/test-classes"
done

# --auto-add-overlay: resources found only in a later -S are added, not refused.
# --extra-packages: also write R.java for each library package (same ids).
aapt package -f -m --auto-add-overlay \
  -M "$SRC/AndroidManifest.xml" \
  $RES_ARGS \
  -A "$SRC/assets" \
  -I "$FRAMEWORK" \
  --extra-packages "$PKGS" \
  -J "$GEN" \
  -F "$BUILD/resources.ap_"
