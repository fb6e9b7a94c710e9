#!/bin/bash
# Unpacks the AAR dependencies onto the class paths and makes R and the binary resources with aapt.
set -e
B=$1
cd "$(dirname "$0")/.."
rm -rf "$B/aar-x"
mkdir -p "$B/aar-x" "$B/classes" "$B/test-classes" "$B/generated-sources/r" "$B/test-config/com/android/tools"
res=()
pkgs=()
for a in "$B"/aars/*.aar "$B"/aars-test/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar)
    out="$B/classes"
    case "$a" in
        "$B"/aars-test/*) [ -f "$B/aars/$n.aar" ] && continue; out="$B/test-classes" ;;
    esac
    x="$B/aar-x/$n"
    unzip -qo "$a" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$j" ] && { unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
    done
    if [ "$out" = "$B/classes" ]; then
        [ -d "$x/res" ] && res+=(-S "$x/res")
        [ -s "$x/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J "$B/generated-sources/r" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -F "$B/resources.ap_"
cat > "$B/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sytalin.www
PROPS
