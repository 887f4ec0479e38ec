#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar: puts their classes on
# the class paths, makes every R class and the resource table with Debian's aapt, and writes the
# test_config.properties through which Robolectric finds the app.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
t=$root/target
rm -rf "$t/aar/x"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
packages=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
	name=$(basename "$aar" .aar)
	case $aar in
		*/test/*) [ -e "$t/aar/main/$name.aar" ] && continue; out=$t/test-classes ;;
		*) out=$t/classes ;;
	esac
	x=$t/aar/x/$name
	unzip -qo "$aar" -d "$x"
	if [ -f "$x/classes.jar" ]; then
		unzip -qo "$x/classes.jar" -d "$out"
	fi
	if [ "$out" = "$t/classes" ]; then
		if [ -d "$x/res" ]; then
			res+=(-S "$x/res")
		fi
		if [ -f "$x/R.txt" ]; then
			packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
		fi
	fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
	--auto-add-overlay --extra-packages "$extra" \
	-I /usr/share/android-framework-res/framework-res.apk \
	-J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.zennovik.susunkata
EOF
