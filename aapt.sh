#!/bin/bash
# Unpacks the AARs in target/dependency, makes R and the resources for Robolectric with aapt.
set -e
cd target
res=() pkgs=()
for aar in dependency/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
grep -rl '<id name=' dependency/*/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J r -F resources.ap_
javac -d classes $(find r -name R.java)
