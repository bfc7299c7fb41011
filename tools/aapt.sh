#!/bin/bash
# Unzips the classes of every unpacked AAR into target/classes and runs aapt over the app's and the AARs' resources.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r
res=(-S src/main/res); pkgs=(com.base.support)
for a in $T/aar/*.aar; do mkdir -p ${a%.aar}; unzip -qo $a -d ${a%.aar}; done
for d in $T/aar/*/; do
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d $d/res ]; then res+=(-S $d/res); fi
  if [ -d $d/assets ]; then mkdir -p $T/assets; cp -r $d/assets/. $T/assets/; fi
  if [ -f $d/R.txt ] && [ -s $d/R.txt ]; then pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=; [ -d $T/assets ] && assets=$T/assets
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" ${assets:+-A $assets} \
  ${extra:+--extra-packages $extra} -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
