#!/bin/bash
# Build step run by Maven (pom.xml, generate-sources) after it has copied every AAR to target/aars:
# unpacks them, puts their classes into target/classes, and has aapt make R.java for the app and for
# every AAR package (target/r) and the resource apk that Robolectric reads (target/app.apk).
set -e
cd target
rm -rf aar && mkdir -p aar classes r
res=() packages=com.belnefen.skin
for file in aars/*.aar; do
    dir=aar/$(basename "$file" .aar)
    unzip -qo "$file" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d classes; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 takes ids only as <item type="id" .../>
        sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/*.xml 2>/dev/null || true
        res+=(-S "$dir/res")
    fi
    packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
done
aapt p -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A ../src/main/assets \
    -F app.apk -J r --extra-packages "$packages"
