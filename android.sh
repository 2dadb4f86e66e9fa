#!/bin/bash
# Run by Maven at generate-sources, after copy-dependencies has put the AARs in target/aar/{main,test}.
# Expands each AAR's classes.jar and libs/*.jar into target/classes (test-only ones into target/test-aar-classes,
# which surefire adds to the test class path without scanning it for tests),
# then runs Debian's aapt over the app's res and every AAR's res: R.java for the app and each library
# package, and target/app.apk, the resources apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar/unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar/unpacked" "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r" "$T/tmp"
res=(-S src/main/res)
packages=()
for aar in "$T"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    out="$T/classes"
    [ -f "$T/aar/main/$name.aar" ] || out="$T/test-aar-classes"
    dir="$T/aar/unpacked/$name"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ "$out" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt1 takes no <id name="x"/> shorthand
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$T/generated-sources/r" -F "$T/app.apk"
