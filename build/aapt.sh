#!/bin/sh
# Unpacks each AAR (classes into the class output, res kept for aapt) and runs Debian's aapt
# over src/main/res and the AARs' res: R.java for the app and every library package.
# Args: <aar dir> <classes dir> <R source dir> <resource apk>
set -e
aars=$1; classes=$2; rdir=$3; apk=$4
cd "$(dirname "$0")/.."
mkdir -p "$classes" "$rdir"
res=""; pkgs=":com.belrotra.keyboard"  # the keyboard module reads R in its own package
for a in "$aars"/*.aar; do
  d="${a%.aar}"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "$a")
    [ -f "$d/classes.jar" ] && (cd "$classes" && jar xf "$d/classes.jar")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$classes" && jar xf "$j"); done
    # aapt 1 does not take <id name="..."/>
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs="$pkgs:$p"
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" -F "$apk" --extra-packages "${pkgs#:}"
