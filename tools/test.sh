#!/usr/bin/env bash
# Builds the app and runs its tests on a clean checkout. Debian's aapt and the framework resources
# that it links against are installed first when missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B -q generate-sources
mvn -B verify
