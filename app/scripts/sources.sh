#!/usr/bin/env bash
# The sources that compile: src/main/java minus the files listed in build-exclusions.txt, copied to the build directory
# (kotlinc, kapt and javac read the copy; kotlin-maven-plugin has no excludes parameter).
#   build-exclusions.txt: one path (relative to src/main/java) a line, then its reason after "  # "; blank lines and
#   lines starting with # are skipped.
set -euo pipefail
ROOT=$(cd "${1:?project root}" && pwd)
OUT=${2:?output dir}
LIST=$ROOT/build-exclusions.txt
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$ROOT/src/main/java/." "$OUT/"
n=0
if [ -f "$LIST" ]; then
    while IFS= read -r line; do
        path=${line%%#*}; path=$(echo "$path" | xargs)
        [ -n "$path" ] || continue
        [ -e "$ROOT/src/main/java/$path" ] || { echo "sources.sh: $path (build-exclusions.txt) does not exist" >&2; exit 1; }
        rm -rf "${OUT:?}/$path"; n=$((n + 1))
    done < "$LIST"
fi
echo "sources.sh: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files, $n excluded"
