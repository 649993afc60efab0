#!/usr/bin/env bash
# Stand-in server set-up for runs and tests: a JVM hosts file that maps the hosts in stubs/server/hosts to this machine,
# and a self-signed certificate for them (keystore for the server, trust store for the app's JVM).
#   standin.sh <out dir> [address, default 127.0.0.1: another loopback address lets two runs share a machine]
#                          -> <out>/hosts, <out>/keystore.p12, <out>/truststore.p12 (password "standin")
set -euo pipefail
OUT=${1:?out dir}
ADDR=${2:-127.0.0.1}
HOSTS=$(grep -v '^#' "$(dirname "$0")/hosts" | xargs)
mkdir -p "$OUT"
printf "127.0.0.1 localhost\n%s %s\n" "$ADDR" "$HOSTS" > "$OUT/hosts"
# the certificate names the hosts: make it again when the list changes
[ -f "$OUT/truststore.p12" ] && [ "$(cat "$OUT/cert-hosts" 2>/dev/null)" = "$HOSTS" ] && exit 0
rm -f "$OUT/keystore.p12" "$OUT/truststore.p12" "$OUT/standin.crt"
san=$(for h in $HOSTS; do printf 'dns:%s,' "$h"; done)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
    -ext "SAN=${san}ip:127.0.0.1" -keystore "$OUT/keystore.p12" -storetype PKCS12 -storepass standin -keypass standin >/dev/null
keytool -exportcert -alias standin -keystore "$OUT/keystore.p12" -storepass standin -file "$OUT/standin.crt" >/dev/null
echo "$HOSTS" > "$OUT/cert-hosts"
keytool -importcert -noprompt -alias standin -file "$OUT/standin.crt" -keystore "$OUT/truststore.p12" -storetype PKCS12 -storepass standin >/dev/null
