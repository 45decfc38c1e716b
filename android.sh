#!/bin/bash
# Build step run by Maven (pom.xml): unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class path and links the app's and the libraries' resources with Debian's aapt.
set -e
t=target
rm -rf $t/aar/x $t/libres $t/generated-sources/r
mkdir -p $t/aar/x $t/libres $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
S=() P=()
for f in $t/aar/*.aar; do
  n=$(basename "$f" .aar)
  d=$t/aar/x/$n
  unzip -qo "$f" -d "$d"
  out=$t/classes; [[ $n == monitor-* ]] && out=$t/test-classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
  [ -d "$d/res" ] || continue
  # aapt v1 rejects three forms that later build tools accept: rewritten in a copy.
  cp -r "$d/res" $t/libres/$n
  find $t/libres/$n -name '*.xml' -exec sed -i -E -e 's#<id name=#<item type="id" name=#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#"@id/#"@+id/#g' {} +
  S+=(-S $t/libres/$n)
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.apk --extra-packages "$extra"
# The first commit's own R classes keep the ids that public.xml gives.
rm $t/generated-sources/r/com/tv/de/panama/R.java $t/generated-sources/r/androidx/recyclerview/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.tv.de.panama
END
