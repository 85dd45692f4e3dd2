#!/bin/bash
# Starts the stand-ins for tests and local runs: the parking server stand-in (stubs/server,
# ports 80 and 8089) and the MQTT broker (mosquitto, ports 8883 and 1883). Run from the repo
# root; idempotent (the instances it started before, whose ids are kept
# in target/stand-in/*.pid, are stopped first). Logs in target/stand-in/.
set -e
cd "$(dirname "$0")/.."
OUT=target/stand-in
mkdir -p "$OUT/classes"
GSON="$OUT/gson-2.10.1.jar"
[ -f "$GSON" ] || mvn -q -B dependency:copy -Dartifact=com.google.code.gson:gson:2.10.1 -DoutputDirectory="$OUT" >"$OUT/mvn.log"
javac -nowarn -encoding UTF-8 -cp "$GSON" -d "$OUT/classes" stubs/server/ParkServer.java
# a kept id is stopped only while it is still the program started under it
for s in server:ParkServer mosquitto:mosquitto; do
    pid=$(cat "$OUT/${s%%:*}.pid" 2>/dev/null) && grep -qa "${s#*:}" "/proc/$pid/cmdline" 2>/dev/null && kill "$pid" || true
done
sleep 1
nohup java -Djava.awt.headless=true -cp "$OUT/classes:$GSON" ParkServer stubs/server/data.json >"$OUT/server.log" 2>&1 &
echo $! >"$OUT/server.pid"
nohup mosquitto -c stubs/mosquitto.conf >"$OUT/mosquitto.log" 2>&1 &
echo $! >"$OUT/mosquitto.pid"
i=0
while [ $i -lt 30 ]; do
    ok=1
    for p in 80 8089 8883; do
        (exec 3<>/dev/tcp/127.0.0.1/$p) 2>/dev/null || ok=0
    done
    [ $ok = 1 ] && { echo "stand-ins up: 127.0.0.1:80, :8089 (server), :8883 (mqtt)"; exit 0; }
    i=$((i + 1))
    sleep 1
done
echo "stand-ins did not come up; see $OUT/*.log" >&2
exit 1
