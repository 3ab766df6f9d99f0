#!/usr/bin/env bash
# Starts the app as its users do: the content server replacement (stubs/server) on this machine,
# then the app under the launcher (stubs/launcher, Robolectric as the Android host), with the
# user's actions read one per line from standard input or from the file given with --actions.
# The server stops when the app ends.
#   bash tools/start.sh [--data DIR] [--actions FILE] [--screens DIR]
set -euo pipefail
cd "$(dirname "$0")/.."
data=stubs/server/data actions=/dev/stdin screens=target/screens
while [ $# -gt 0 ]; do
  case "$1" in
    --data) data=$2 ;;
    --actions) actions=$2 ;;
    --screens) screens=$2 ;;
    *) echo "usage: bash tools/start.sh [--data DIR] [--actions FILE] [--screens DIR]" >&2; exit 2 ;;
  esac
  shift 2
done
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B -q generate-sources < /dev/null
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt < /dev/null

java stubs/server/ContentServer.java --port 0 --data "$data" < /dev/null > target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
until url=$(sed -n 's/^content server: \(http[^ ]*\) data=.*/\1/p' target/server.log) && [ -n "$url" ]; do
  kill -0 $server 2>/dev/null || { cat target/server.log >&2; exit 1; }
  sleep 0.2
done
echo "content server: $url"

java -Dmaps.api.url="$url" -Dlauncher.screens="$screens" -Drobolectric.usePreinstrumentedJars=false \
  --add-opens=java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt):target/aapt/test-config:target/aars/androidx.test-monitor/classes.jar" \
  host.AppLauncher < "$actions"
