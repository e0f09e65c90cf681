#!/usr/bin/env bash
# Builds the app and runs its tests (JUnit 4 under Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
. build/jdk.sh
mvn -B test "$@"
