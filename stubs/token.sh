#!/usr/bin/env bash
# Stand-in for the sign-in service: prints a signed token (HS256 over blade.token.sign-key of
# application.yml) for a user id and role aliases, e.g. `stubs/token.sh 2001 tutor`.
# Send it as the header `blade-auth: bearer <token>`.
set -euo pipefail
user_id=${1:?usage: token.sh USER_ID [ROLE_ALIASES]}
role=${2:-tutor}
dir=$(cd "$(dirname "$0")/.." && pwd)
key=$(sed -n 's/^ *sign-key: *//p' "$dir/src/main/resources/application.yml")
b64() { openssl base64 -A | tr '+/' '-_' | tr -d '='; }
header=$(printf '{"alg":"HS256","typ":"JWT"}' | b64)
payload=$(printf '{"user_id":"%s","role_name":"%s","user_name":"user%s","account":"user%s","tenant_id":"000000","role_id":"1","dept_id":"1","client_id":"blade","exp":%s}' \
  "$user_id" "$role" "$user_id" "$user_id" $(( $(date +%s) + 86400 )) | b64)
signature=$(printf '%s.%s' "$header" "$payload" | openssl dgst -sha256 -hmac "$key" -binary | b64)
printf '%s.%s.%s\n' "$header" "$payload" "$signature"
