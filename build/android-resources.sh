#!/usr/bin/env bash
# Build step run by Maven (generate-sources): jetifies the Support-Library AARs, puts every AAR's
# classes on the class path, and has Debian's aapt make R and the resource apk from src/main/res and
# the AARs' res. Also writes the config through which Robolectric finds the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/jetified
JETIFY="bga-banner-2.1.7 vlayout-1.2.22 tangram-3.3.6 virtualview-1.4.6 ultraviewpager-1.0.7.8 grantor-2.5 library-3.4.0"
pairs=()
for n in $JETIFY; do
  [ -f $T/jetified/$n.aar ] || pairs+=("$T/aar-files/$n.aar" "$T/jetified/$n.aar")
done
if [ ${#pairs[@]} -gt 0 ]; then
  java -cp "$T/jetifier/*" build/Jetify.java "${pairs[@]}" > $T/jetify.log
fi
resargs=(); pkgs=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  case " $JETIFY " in *" $n "*) f=$T/jetified/$n.aar;; esac
  d=$T/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    # Robolectric's own test AARs go on the test class path only
    case "$n" in monitor-*|espresso-*) out=$T/test-classes;; *) out=$T/classes;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  fi
  case "$n" in monitor-*|espresso-*) continue;; esac
  [ -d "$d/res" ] && resargs+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.fennotor
P
