#!/usr/bin/env bash
# Starts the program: builds, then the device stand-in starts the server replacement and the
# launcher activity, prints the screen and reads tap/type/back/screen commands on standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
. build/jdk.sh
mvn -B -q test-compile
exec mvn -B -q exec:exec
