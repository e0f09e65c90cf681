#!/usr/bin/env bash
# Starts the program: builds, then the device stand-in starts the server replacement and the
# launcher activity, prints the screen and reads tap/type/back/screen/quit commands on standard input.
# (java.io is opened for Robolectric's ParcelFileDescriptor, which content streams such as the crop's use.)
set -euo pipefail
cd "$(dirname "$0")/.."
. build/jdk.sh
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/start-classpath.txt
exec "$JAVA_HOME/bin/java" -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" com.solrovik.device.Device
