#!/bin/bash
# Unpacks the AARs, puts their classes beside ours, and links all resources with aapt:
# one resource table for com.weldevel.factory, com.weldevel.translation, com.weldevel.core and the libraries.
# androidx.cardview is left out of --extra-packages: src/main/java/androidx/cardview/R.java holds its ids.
set -e
T=target; mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=""; PKGS="com.weldevel.translation:com.weldevel.core"
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$T/aar-x/$n; mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null
  if [ -d $d/res ]; then
    RES="$RES -S $d/res"; p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
    [ "$p" = androidx.cardview ] || PKGS="$PKGS:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages $PKGS
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.weldevel.factory
EOT
