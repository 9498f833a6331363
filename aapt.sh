#!/bin/bash
# Unpack every AAR that Maven copied to target/aar, then compile src/main/res plus
# each AAR's res with Debian's aapt (v1) into target/resources.ap_, and write R.java
# for the app and for every library package that has resources.
set -euo pipefail
base=$1; out=$2
args=(-S "$base/src/main/res")
pkgs=()
rm -rf "$out/aars"
for f in "$out"/aar/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither aapt2's <id name=".."/> nor a format on an android: attr,
    # nor a layout naming an @id before the view that declares it
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
  # a library whose R.txt is not empty refers to its own R class
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
mkdir -p "$out/generated-sources/r"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${args[@]}" \
  --extra-packages "$extra" \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_"
