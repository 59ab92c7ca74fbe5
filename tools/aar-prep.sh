#!/bin/bash
# Runs in generate-sources (called by exec-maven-plugin). Arguments:
#   $1 basedir  $2 file with main AAR paths (':'-separated, from dependency:build-classpath, scope runtime)
#   $3 file with all AAR paths (scope test)  $4 minSdk  $5 targetSdk  $6 build folder (target)
# Does: unzip each AAR; classes.jar + libs/*.jar -> target/classes (main) or target/test-classes (test-only);
#       aapt v1 links app res + every AAR's res -> R.java for the app + each library package, and target/app.ap_
set -euo pipefail
B=$1; MAINF=$2; ALLF=$3; MINSDK=${4:-21}; TARGETSDK=${5:-35}
T=${6:-$B/target}; U=$T/aar; GEN=$T/generated-sources/r
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# optional second include with the API 30-35 framework resources (see fwext/make-fwext.sh)
IEXT=(); [ -n "${FRAMEWORK_EXT:-}" ] && IEXT=(-I "$FRAMEWORK_EXT")
rm -rf "$U" "$GEN"; mkdir -p "$U" "$GEN" "$T/classes" "$T/test-classes"
read_list() { tr ":" "\n" < "$1" | grep "\.aar$" || true; }
mapfile -t MAIN < <(read_list "$MAINF"); mapfile -t ALL < <(read_list "$ALLF")
SARGS=(-S "$B/src/main/res"); PKGS=(); n=0
# aapt2-only syntax that aapt v1 rejects, rewritten to its exact aapt v1 equivalent (no resource is dropped):
#  <id name="x"/>                       -> <item type="id" name="x"/>
#  <attr name="android:x" format="..."/> inside declare-styleable -> <attr name="android:x"/> (a framework attr keeps its own format)
normalize() {
  local f c
  for f in "$1"/values*/*.xml; do [ -f "$f" ] || continue
    if grep -qE '<id name=|<attr name="android:[^"]*" format=|<attr format="[^"]*" name="android:' "$f"; then echo "normalize values: $f" >> "$U/normalize.log"; fi
    perl -0pi -e 's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
                  s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
                  s{<attr format="[^"]*" name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
                  s{<attr name="(android:[^"]+)" format="[^"]*"\s*/>}{<attr name="$1"/>}g' "$f"
  done
  #  @id/x used before the file's own @+id/x (aapt2 looks ahead, aapt v1 does not) -> @+id/x (same id)
  for f in "$1"/*/*.xml; do [ -f "$f" ] || continue; case "$f" in */values*) continue;; esac
    if grep -qE '"@id/[A-Za-z0-9_.]*"' "$f"; then echo "normalize @id: $f" >> "$U/normalize.log"; sed -i 's/"@id\/\([A-Za-z0-9_.]*\)"/"@+id\/\1"/g' "$f"; fi
  done
  python3 "$(dirname "$0")/expand-macros.py" "$1" >> "$U/normalize.log"
  return 0
}
extract() { # aar destdir-for-classes
  local aar=$1 cls=$2; n=$((n+1)); local d=$U/$(printf %03d $n)-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  [ "${AAPT1_NORMALIZE:-1}" = 1 ] && [ -d "$d/res" ] && normalize "$d/res"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$cls"; done
  rm -f "$cls/META-INF/MANIFEST.MF"
  LAST=$d
}
for aar in "${MAIN[@]}"; do
  extract "$aar" "$T/classes"
  [ -d "$LAST/res" ] && SARGS+=(-S "$LAST/res")
  # a library gets its own R class when it has resources (R.txt non-empty) and its code uses that R
  # (R_FOR_ALL=1: for every library with resources, like Gradle's non-namespaced R)
  if [ -s "$LAST/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$LAST/AndroidManifest.xml" | head -1)
    if [ "${R_FOR_ALL:-0}" = 1 ] || { [ -f "$LAST/classes.jar" ] && [ "$(unzip -p "$LAST/classes.jar" | grep -ac "${p//.//}/R\\\$")" != 0 ]; }; then PKGS+=("$p"); fi
  fi
done
for aar in "${ALL[@]}"; do   # test-only AARs (e.g. androidx.test:monitor from Robolectric): classes only
  printf '%s\n' "${MAIN[@]}" | grep -qxF "$aar" && continue
  extract "$aar" "$T/test-classes"
done
# the booking part's R (com.limolabs.hamiltoncab.booking.R) comes from the same resource tree, with the same ids
PKGS+=(com.limolabs.hamiltoncab.booking)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${SARGS[@]}" -I "$FW" "${IEXT[@]}" \
  --min-sdk-version "$MINSDK" --target-sdk-version "$TARGETSDK" \
  -J "$GEN" --extra-packages "$EXTRA" -F "$T/app.ap_"
