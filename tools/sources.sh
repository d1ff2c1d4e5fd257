#!/usr/bin/env bash
# Source step of the Maven build (generate-sources): links every file of src/main/java and stubs/
# into <build directory>/sources, less those that tools/not-in-build.txt names (not yet in the
# build: first-commit files by their path under src/main/java, new files waiting on them after them,
# stand-ins by their path from the project root).
# Usage: tools/sources.sh <basedir> <build directory>
set -euo pipefail
base=$1; out=$2/sources; list=$base/tools/not-in-build.txt
rm -rf "$out"; mkdir -p "$out"
for root in src/main/java stubs; do
  prefix=; [ "$root" = stubs ] && prefix=stubs/
  cd "$base/$root"
  find . -type f \( -name '*.java' -o -name '*.kt' \) | sed "s|^\./|$prefix|" | sort \
    | comm -23 - <(grep -v '^#' "$list" | sort) | sed "s|^$prefix||" \
    | while read -r f; do mkdir -p "$out/$(dirname "$f")"; ln -s "$PWD/$f" "$out/$f"; done
done
