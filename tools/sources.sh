#!/usr/bin/env bash
# Source step of the Maven build (generate-sources): links every file of src/main/java into
# <build directory>/sources, less those that tools/not-in-build.txt names (not yet in the build).
# Usage: tools/sources.sh <basedir> <build directory>
set -euo pipefail
base=$1; out=$2/sources
rm -rf "$out"; mkdir -p "$out"
cd "$base/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | comm -23 - <(grep -v '^#' "$base/tools/not-in-build.txt" | sort) \
  | while read -r f; do mkdir -p "$out/$(dirname "$f")"; ln -s "$PWD/$f" "$out/$f"; done
