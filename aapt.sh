#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every .aar to target/aar/.
# Unpacks the AARs (classes.jar -> target/classes), runs aapt v1 to write R.java for the app and each library
# package (target/gen) and the binary resources (target/resources.ap_), and points Robolectric at them.
set -eu
cd "$(dirname "$0")"
T=target FW=/usr/share/android-framework-res/framework-res.apk
[ -f $FW ] && command -v aapt >/dev/null || { echo "aapt.sh: run apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/classes $T/gen $T/test-classes/com/android/tools
res="-S src/main/res" pkgs=""
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes   # on javac's and surefire's classpath from here
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"   # each later -S is an overlay: the app's res wins
    # aapt2-only syntax that aapt v1 rejects
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" ! -path '*/values*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml \
  $res $assets -I $FW -J $T/gen -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
P
