#!/usr/bin/env bash
# Does the Android Gradle Plugin's part for Maven (called from pom.xml at initialize): unpacks the
# AARs that Maven copied to target/aars and target/test-aars, puts their classes on the classpath,
# and runs Debian's aapt once to make R.java (app and library packages) and target/resources.ap_,
# the binary resources Robolectric reads.
set -e
cd target
rm -rf aar generated-sources/r
mkdir -p aar classes test-classes generated-sources/r
for f in aars/*.aar; do
  unzip -qo "$f" -d "aar/$(basename "$f" .aar)"
done
for j in aar/*/classes.jar aar/*/libs/*.jar; do
  if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi
done
# AARs that only the tests use (Robolectric's androidx.test) go to the test classes.
for f in test-aars/*.aar; do
  if [ ! -f "aars/$(basename "$f")" ]; then unzip -qo -j "$f" classes.jar -d test-aar && unzip -qo test-aar/classes.jar -d test-classes; fi
done
# aapt v1 does not take the <id name="x"/> shorthand that some AARs use.
find aar -path '*/res/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
res=()
for d in aar/*/res; do res+=(-S "$d"); done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "$packages"
