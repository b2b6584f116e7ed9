#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes into target/classes), then makes R and the resource
# package with aapt and writes the test config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
res=() packages=()
declare -A seen
# With several -S the first wins: the app's own, then material, then appcompat, then the rest.
for aar in target/aar/material-*.aar target/aar/appcompat-[0-9]*.aar target/aar/*.aar; do
	dir=target/aar-unpacked/$(basename "$aar" .aar)
	[ -n "${seen[$dir]:-}" ] && continue
	seen[$dir]=1
	rm -rf "$dir" && mkdir -p "$dir"
	unzip -qo "$aar" -d "$dir"
	[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
	[ -d "$dir/res" ] && res+=(-S "$dir/res")
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I "$framework" -J target/generated-sources/r --extra-packages "$extra" \
	-F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.talvero
PROPS
