#!/usr/bin/env bash
# Developer aid: compiles the given .java files against the dependency jars, target/classes and a fresh R
# (aapt run into a private folder), without touching target/classes. Usage: bash build/check.sh FILES...
set -e
cd "$(dirname "$0")/.."
tmp=$(mktemp -d)
java build/PrepareAndroid.java target /usr/share/android-framework-res/framework-res.apk "$tmp/r" > "$tmp/aapt.log" 2>&1 || { cat "$tmp/aapt.log"; exit 1; }
grep -v '^$' "$tmp/aapt.log" | head -50 || true
mkdir -p "$tmp/out"
javac -nowarn -encoding UTF-8 -d "$tmp/out" -cp "target/classes:target/test-classes:$(cat target/cp.txt)" \
  -sourcepath "src/main/java:stubs/java:stubs/server/java:$tmp/r" -implicit:none "$@" $(find "$tmp/r" -name R.java -path '*renvivan*')
echo "compiled OK: $*"
echo "run classpath: $tmp/out:target/classes:target/test-classes:$(cat target/cp.txt)" > "$tmp/cp"; echo "(classpath in $tmp/cp)"
