#!/usr/bin/env bash
# Called by Maven in generate-sources. Unpacks the AARs that Maven resolved: the classes of the
# app's AARs join target/classes and those of test-only AARs target/test-classes. Then one aapt run
# makes R (constant ids) for the app and for each library that reads its own R, and the resource
# APK that Robolectric loads.
set -euo pipefail
target=$1 framework=$2 main_aars=$3 all_aars=$4
root=$(cd "$(dirname "$0")/.." && pwd)
res_dirs=(-S "$root/src/main/res")
packages=()

unpack() { # AAR, folder for its classes
    local dir="$target/aar/$(basename "$1" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" "$2"
    python3 -m zipfile -e "$1" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then python3 -m zipfile -e "$jar" "$2"; fi
    done
}

for aar in ${main_aars//:/ }; do
    unpack "$aar" "$target/classes"
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ -d "$dir/res" ]; then res_dirs+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in ${all_aars//:/ }; do
    case ":$main_aars:" in *":$aar:"*) ;; *) unpack "$aar" "$target/test-classes" ;; esac
done

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    "${res_dirs[@]}" -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} \
    -F "$target/resources.ap_"
