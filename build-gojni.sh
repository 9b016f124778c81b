#!/usr/bin/env bash
# Builds the native library gojni for this machine's JVM: gobind writes the Go/C glue for the Go
# package stubs/solralia and gomobile's Java runtime (go.Seq and its peers), and cgo builds the glue,
# meant for Android, against the JDK's JNI and Debian's android-liblog-dev. Maven runs it (pom.xml).
set -eu
cd "$(dirname "$0")"
out=target/gobind
rm -rf "$out"
go tool gobind -lang=go,java -outdir="$out" ./stubs/solralia
# The committed classes in src/main/java/solralia are the project's; only gomobile's runtime is kept.
rm -r "$out/java/solralia"
# Files named *_android.c and *_android.go build only for GOOS=android.
for f in "$out"/src/gobind/*_android.c "$out"/src/gobind/*_android.go; do
    mv "$f" "${f/_android./_jvm.}"
done
lib=/usr/lib/$(gcc -dumpmachine)/android
# Android's and the JDK's AttachCurrentThread differ in one pointer type.
CGO_CFLAGS="-D__GOBIND_ANDROID__ -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -I/usr/include/android -Wno-incompatible-pointer-types" \
CGO_LDFLAGS="-L$lib -Wl,-rpath,$lib" \
    go build -buildmode=c-shared -o target/libgojni.so "./$out/src/gobind"
