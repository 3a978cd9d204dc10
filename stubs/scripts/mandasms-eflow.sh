#!/bin/sh
# Stand-in for the SMS gateway script that eflow.atarde.AtardeSMS runs as
# /usr/local/scripts/mandasms-eflow.sh <number> <text> <operator>.
# It sends nothing: it appends each message to a log (MANDASMS_LOG, default
# /tmp/mandasms-eflow.log), one line "number|text|operator", and prints OK.
LOG="${MANDASMS_LOG:-/tmp/mandasms-eflow.log}"
echo "$1|$2|$3" >> "$LOG"
echo "OK"
