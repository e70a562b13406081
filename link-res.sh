#!/bin/sh
# Run by the build with every AAR: unpacks their classes, links the resources, compiles R.
set -e
rm -rf target/aar target/gen
res= packages=
mkdir -p target/aar target/gen target/classes target/test-classes
for aar in "$@"; do
    dir=target/aar/$(basename "$aar")
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -J target/gen -F target/resources.apk
javac -nowarn -encoding UTF-8 -d target/classes $(find target/gen -name R.java)
