#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, then makes R (the app's and the libraries') and
# the resource package target/app.ap_ with Debian's aapt.
set -e
cd target
res= pkgs=
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -q "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item name="\1" type="id"\/>/' {} +
    res="$res -S $d/res"
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p generated-sources/r
aapt package -f -m -J generated-sources/r -F app.ap_ -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  $res --auto-add-overlay --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk
