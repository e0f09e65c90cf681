# Sourced by build/test.sh and build/start.sh: Robolectric on Android SDK 35 needs Java 21 or newer,
# so take the machine's newest JDK (Temurin's where present).
for j in /usr/lib/jvm/temurin-*/ /usr/lib/jvm/java-2[1-9]-openjdk-*/; do
  [ -x "${j}bin/java" ] && export JAVA_HOME="${j%/}"
done
true
