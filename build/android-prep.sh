#!/bin/sh
# Called by Maven (exec-maven-plugin, phase generate-sources) from the project folder:
#   sh build/android-prep.sh <target dir>
# Needs the Debian packages aapt, android-framework-res and unzip.
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aars/{main,test}
#  2. its classes.jar (+ libs/*.jar) -> target/classes (main) or target/test-classes (test)
#  3. aapt: src/main/res + every main AAR's res/ -> R.java for the app, its library packages and
#     each AAR's package, and target/resources.ap_ (resources.arsc, compiled XML, binary manifest)
#  4. the stand-in of a native library the app loads (stubs/native) -> target/native
#  5. target/test-classes/com/android/tools/test_config.properties, which Robolectric reads
set -eu
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

RES="-S src/main/res"   # first -S wins on a clash: the app overrides its libraries
# the app's own library modules share its resources and get an R of their own
PKGS=":com.lorvevia.lib_common:com.lorvevia.lib_xpopup"
for scope in main test; do
  if [ "$scope" = main ]; then dest="$T/classes"; else dest="$T/test-classes"; fi
  for aar in "$T/aars/$scope"/*.aar; do
    if [ ! -e "$aar" ]; then continue; fi
    d="${aar%.aar}"
    rm -rf "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    # the old support library is there for its classes only (ARouter calls them); its resources
    # would clash with androidx's
    case "$(basename "$d")" in com.android.support.*) continue ;; esac
    if [ "$scope" = main ] && [ -d "$d/res" ]; then
      # AARs are made for aapt2; aapt (v1) wants <item type="id"> instead of <id>, and rejects
      # format= on android: attributes inside declare-styleable
      for f in "$d"/res/values*/*.xml; do
        if [ -e "$f" ]; then
          sed -i -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
            -e '/name="android:/s# format="[^"]*"##' "$f"
        fi
      done
      RES="$RES -S $d/res"
    fi
    if [ "$scope" = main ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
      if [ -n "$p" ]; then PKGS="$PKGS:$p"; fi
    fi
  done
done

ASSETS=""
if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" $RES $ASSETS \
  --extra-packages "${PKGS#:}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# the MSA SDK's native library, stood in (stubs/native): built for this machine
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$T/native"
cc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o "$T/native/libmsaoaidsec.so" stubs/native/msaoaidsec.c

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=$APP_PKG
PROPS
